/*
 * Shows a single dumbbell model with its plates. buildScene adds the bar as a static cell,
 * buildBar sets it and the arm lights to a fixed pose after each rebuild, and bindItem adds labels
 * plus disks on both sides.
 */
package app.barbell.scene;

import android.content.Context;

import app.camera.AtlasCell;
import app.material.Material;
import app.scene.model.WeightEntry;
import app.util.AppUtils;
import app.vao.RenderBuffer;
import app.vao.TexturedModel;

import com.pelvetix.apps.quickbarbell.R;

public class SingleDumbbellScene extends AssembledBarScene
{
    /**
     * Null until buildScene runs.
     */
    public AtlasCell plate;

    public SingleDumbbellScene(Context context) {
        super(context);
    }

    /**
     * Sets the text label of the bar object
     */
    @Override
    public void bindItem(WeightEntry badge)
    {
        super.bindWeight(badge);
        if (badge != null) {
            // The 0.234237 offset moves both stacks toward x = 0, so they fit on the shorter
            // dumbbell handle.
            addPlates(plate, badge.badge.oneSide, true, 0.234237f);
            addPlates(plate, badge.badge.otherSide, false, 0.234237f);
        }
    }

    @Override
    public void buildBar()
    {
        // Runs after buildScene in resetScene, so these values replace the arm light positions set
        // there.
        leftArm.x = 0.349f;
        leftArm.y = 0.05f;
        leftArm.z = 6;

        rightArm.x = -0.274f;
        rightArm.y = 0.147f;
        rightArm.z = 1.582f;

        // Replaces the rotation given to the cell when it was created.
        plate.rotX = 42;

        plate.rotY = 332;
        plate.rotZ = 0;

        plate.x = -0.009f;
        plate.y = 0.001f;
        plate.z = 0.564f;
    }

    @Override
    public void buildScene()
    {
        super.buildScene();

        RenderBuffer curveModel = AppUtils.loadObjModel(this.context, R.raw.dambellbar_smooth2, skybox);
        Material curveMaterial = new Material(skybox.loadTexture(R.raw.white_texture));
        TexturedModel curve = new TexturedModel(curveModel, curveMaterial);
        // This initial pose lasts only until buildBar, which resetScene calls right after
        // buildScene.
        plate = new AtlasCell(curve,
                -0.057923f, 0.031072f, 0.26f,
                26.698900f, -45.724600f, -12.815500f,
                0.096f, 0.096f, 0.096f);
        // A static entity, so bindWeight clearing entities keeps the bar.
        staticEntities.add(plate);
    }


}
