/*
 * Builds the straight-bar scene. After the shared setup it adds one bar model at the origin, using
 * the white texture with reflectivity 1 and shine damper 40, and hangs the Bill's two plate lists
 * on the bar's right and left ends.
 */
package app.scene.bar;

import android.content.Context;

import com.pelvetix.apps.quickbarbell.R;

import app.util.AppUtils;
import app.billing.bill.Bill;
import app.math.Point;
import app.loader.Loader;
import app.vao.RenderBuffer;
import app.vao.TexturedModel;
import app.material.Material;
import app.camera.AtlasCell;

public class BarScene extends AssembledBarScene {

    public Bill data;

    public BarScene(Bill data, Point resolution, Context context, Loader loader, int color) {
        super(resolution, context, loader);
        this.data = data;
        // Must run before addWeightPlates, since it creates the weightModel that every plate uses,
        // along with the lights and the floor.
        super.buildScene(color);

        RenderBuffer realBar = AppUtils.loadObjModel(this.context, R.raw.bar, this.skybox);

        Material bgBarTex = new Material(this.skybox.loadTexture(R.raw.white_texture));
        bgBarTex.reflectivity = 1;
        bgBarTex.shineDamper = 40;
        TexturedModel bgBarGlass = new TexturedModel(realBar, bgBarTex);

        AtlasCell bgBar = new AtlasCell(bgBarGlass, 0, 0, 0, 0, 0, 0, 1, 1, 1);
        this.staticEntities.add(bgBar);

        // One side goes on the right and the other on the left, with no inward offset.
        this.addWeightPlates(bgBar, this.data.oneSide, true, 0.0f);
        this.addWeightPlates(bgBar, this.data.otherSide, false, 0.0f);
    }
}
