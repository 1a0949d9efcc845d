/*
 * Shows two dumbbell bar models side by side, each loaded with the full plate set. buildScene adds
 * the two bar cells as static entities, buildBar gives them and the arm lights fixed poses, and
 * bindItem adds label sprites and disks for both bars.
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

public class DumbbellBarScene extends AssembledBarScene
{
    /**
     * Both cells are null until buildScene runs.
     */
    public AtlasCell leftPlate;
    public AtlasCell rightPlate;

    public DumbbellBarScene(Context context) {
        super(context);
    }

    /**
     * Sets the text label of the bar object
     */
    @Override
    public void bindItem(WeightEntry badge)
    {
        // This clears entities first, so the four addPlates calls below start from no disks.
        super.bindWeight(badge);
        if (badge != null) {
            // Both bars get both plate lists, and the 0.234237 offset pulls each stack toward the
            // middle of its bar.
            addPlates(leftPlate, badge.badge.oneSide, true, 0.234237f);
            addPlates(leftPlate, badge.badge.otherSide, false, 0.234237f);
            addPlates(rightPlate, badge.badge.oneSide, true, 0.234237f);
            addPlates(rightPlate, badge.badge.otherSide, false, 0.234237f);
        }
    }

    @Override
    public void buildBar()
    {
        // Overwrites the arm light positions set in buildScene, once per resetScene.
        leftArm.x = 0.349f;
        leftArm.y = 0.05f;
        leftArm.z = 6;

        rightArm.x = -0.274f;
        rightArm.y = 0.147f;
        rightArm.z = 1.582f;

        leftPlate.rotX = 55;
        rightPlate.rotX = 73;

        leftPlate.rotY = 321;
        rightPlate.rotY = 339;

        leftPlate.rotZ = 191;
        rightPlate.rotZ = 21;

        leftPlate.x = -0.015f;
        rightPlate.x = -0.008f;

        leftPlate.y = 0f;
        rightPlate.y = 0.011f;

        leftPlate.z = 0.567f;
        rightPlate.z = 0.554f;
    }

    @Override
    public void buildScene()
    {
        super.buildScene();

        // Both bars share this single model and white-textured material.
        RenderBuffer curveModel = AppUtils.loadObjModel(this.context, R.raw.dambellbar_smooth2, skybox);
        Material curveMaterial = new Material(skybox.loadTexture(R.raw.white_texture));
        TexturedModel curve = new TexturedModel(curveModel, curveMaterial);
        leftPlate = new AtlasCell(curve,
                0, 0, 0,
                0,  0, 0,
                0.096f, 0.096f, 0.096f);
        rightPlate = new AtlasCell(curve,
                0, 0, 0,
                0, 0, 0,
                0.096f, 0.096f, 0.096f);

        // Static entities are not cleared by bindWeight, so the bars survive each bind;
        // BarScene.resetScene clears them.
        staticEntities.add(leftPlate);
        staticEntities.add(rightPlate);
    }


}
