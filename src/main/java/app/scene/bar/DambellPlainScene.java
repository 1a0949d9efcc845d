/*
 * Builds a scene with one copy of the dambellbar model at the origin, using the same white
 * material as the other bar scenes and hanging the Bill's two plate lists on its right and left.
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

public class DambellPlainScene extends AssembledBarScene {

    public Bill data;

    public DambellPlainScene(Bill data, Point resolution, Context context, Loader loader, int color) {
        super(resolution, context, loader);
        this.data = data;
        // Runs before addWeightPlates so the shared weightModel exists.
        super.buildScene(color);

        RenderBuffer dambellBar = AppUtils.loadObjModel(this.context, R.raw.dambellbar_smooth2, this.skybox);
        Material bgBarTex = new Material(this.skybox.loadTexture(R.raw.white_texture));
        bgBarTex.reflectivity = 1;
        bgBarTex.shineDamper = 40;
        TexturedModel dambellBarGlass = new TexturedModel(dambellBar, bgBarTex);

        AtlasCell bar = new AtlasCell(dambellBarGlass, 0, 0, 0, 0, 0, 0, 1, 1, 1);
        this.staticEntities.add(bar);

        // With the .234237 offset the innermost plate sits about .1029 from the centre instead of
        // .3371.
        this.addWeightPlates(bar, this.data.oneSide, true, 0.234237f);
        this.addWeightPlates(bar, this.data.otherSide, false, 0.234237f);
    }
}
