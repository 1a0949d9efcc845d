/*
 * Builds a barbell scene on top of AssembledBarScene. buildScene loads the bar model with a white
 * texture and adds it to the static entities. bindItem hangs the plates of a weight entry on both
 * sides of that bar, and buildBar sets the poses of the arms and the bar. buildScene has to run
 * before bindItem or buildBar, because both read the bar field, which stays null until then.
 */
package app.barbell.scene;

import android.content.Context;

import com.pelvetix.apps.quickbarbell.R;

import app.camera.AtlasCell;
import app.material.Material;
import app.scene.model.Item;
import app.scene.model.WeightEntry;
import app.util.AppUtils;
import app.vao.RenderBuffer;
import app.vao.TexturedModel;

public class BarbellScene extends AssembledBarScene {

    public AtlasCell bar;

    public BarbellScene(Context context) {
        super(context);
    }

    @Override
    public void buildScene() {
        super.buildScene();
        RenderBuffer plateModel = AppUtils.loadObjModel(this.context, R.raw.bar, this.skybox);
        Material plateMaterial = new Material(this.skybox.loadTexture(R.raw.white_texture));
        TexturedModel platetextured = new TexturedModel(plateModel, plateMaterial);
        bar = new AtlasCell(platetextured, -0.057923F,0.031072F,0.26F,26.6989F,
                -45.7246F,-12.8155F,0.096F,0.096F,0.096F);
        // The bar is only drawn once it is added to the static entities, which binding keeps.
        this.staticEntities.add(bar);
    }

    @Override
    public void bindItem(WeightEntry weight) {
        WeightEntry weightpl = weight;
        super.bindWeight(weightpl);
        if (null != weightpl) {
            // The boolean picks the side: oneSide goes with true and otherSide with false, both at
            // a zero offset.
            this.addPlates(this.bar, weightpl.badge.oneSide, true,0f);
            this.addPlates(this.bar, weightpl.badge.otherSide, false,0f);
        }
    }

    @Override
    public void buildBar() {
        this.rightArm.x = 0.349F;
        this.rightArm.y = 0.05F;
        this.rightArm.z = 6F;
        this.leftArm.x = -0.274F;
        this.leftArm.y = 0.147F;
        this.leftArm.z = 1.582F;

        // These values replace the rotation and position the bar was given in buildScene.
        this.bar.rotX = 27F;
        this.bar.rotY = 322F;
        this.bar.rotZ = 0F;

        this.bar.x = -0.022F;
        this.bar.y = 0.007F;
        this.bar.z = 0.538F;
    }
}
