/*
 * Builds the scene for the ez_bar2_smooth2 model. After the shared setup it places the bar at the
 * origin with the white texture, reflectivity 1 and shine damper 40, then adds the Bill's two
 * plate lists.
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

public class EzBarScene extends AssembledBarScene {

    public Bill data;

    public EzBarScene(Bill data, Point resolution, Context context, Loader loader, int color) {
        super(resolution, context, loader);
        this.data = data;
        // Must come before addWeightPlates, because it creates the weightModel the plates use.
        super.buildScene(color);

        RenderBuffer ezBar = AppUtils.loadObjModel(this.context, R.raw.ez_bar2_smooth2, this.skybox);
        Material bgBarTex = new Material(this.skybox.loadTexture(R.raw.white_texture));
        bgBarTex.reflectivity = 1;
        bgBarTex.shineDamper = 40;
        TexturedModel ezBarTextured = new TexturedModel(ezBar, bgBarTex);

        AtlasCell bar = new AtlasCell(ezBarTextured, 0, 0, 0, 0, 0, 0, 1, 1, 1);
        this.staticEntities.add(bar);

        // One side goes on the right side and the other on the left, with no offset.
        this.addWeightPlates(bar, this.data.oneSide, true, 0.0f);
        // A zero offset keeps the innermost plate at .3371 on each side, as on the straight bar.
        this.addWeightPlates(bar, this.data.otherSide, false, 0.0f);
    }
}
