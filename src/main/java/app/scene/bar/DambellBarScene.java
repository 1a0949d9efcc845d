/*
 * Builds a scene with two copies of the dambellbar model, one at x -.2 with rotation 70 and one at
 * x .2 with rotation 110. Each copy carries both plate lists of the Bill, so every plate entry
 * appears once per copy.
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

public class DambellBarScene extends AssembledBarScene {

    public Bill data;

    public DambellBarScene(Bill data, Point resolution, Context context, Loader loader, int color) {
        super(resolution, context, loader);
        this.data = data;
        // Must come before addWeightPlates, which needs the weightModel this creates.
        super.buildScene(color);

        RenderBuffer dambellBar = AppUtils.loadObjModel(this.context, R.raw.dambellbar_smooth2, this.skybox);
        Material bgBarTex = new Material(this.skybox.loadTexture(R.raw.white_texture));
        bgBarTex.reflectivity = 1;
        bgBarTex.shineDamper = 40;
        TexturedModel dambellBarGlass = new TexturedModel(dambellBar, bgBarTex);

        AtlasCell barL = new AtlasCell(dambellBarGlass, -.2f, 0, 0, 0, 70, 0, 1, 1, 1);
        AtlasCell barR = new AtlasCell(dambellBarGlass, .2f, 0, 0, 0, 110, 0, 1, 1, 1);

        this.staticEntities.add(barL);
        this.staticEntities.add(barR);

        // The .234237 offset pulls each innermost plate from .3371 to about .1029 from its bar's
        // centre.
        this.addWeightPlates(barL, this.data.oneSide, true, 0.234237f);
        this.addWeightPlates(barL, this.data.otherSide, false, 0.234237f);
        this.addWeightPlates(barR, this.data.oneSide, true, 0.234237f);
        this.addWeightPlates(barR, this.data.otherSide, false, 0.234237f);
    }
}
