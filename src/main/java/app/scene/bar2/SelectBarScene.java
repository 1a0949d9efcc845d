package app.scene.bar2;

import android.content.Context;

import app.camera.AtlasCell;
import app.camera.Light;
import app.material.Material;
import app.scene.model.Item;
import app.util.AppUtils;
import app.vao.RenderBuffer;
import app.vao.TexturedModel;

import com.pelvetix.apps.quickbarbell.R;

/**
 * Shows a single textured card whose texture id setIndex replaces.
 */
public class SelectBarScene<T extends Item> extends BarScene<T> {

    /**
     * Transparent by default, so the framebuffer keeps an alpha background around the card.
     */
    public float[] backgroundColor = { 0, 0, 0, 0 };
    public AtlasCell barObject;

    public SelectBarScene(Context context) {
        super(context);
    }

    @Override
    public float[] getClearColor() {
        return backgroundColor;
    }

    /**
     * Creates the light, the card and the camera of the bar scene
     */
    public void buildScene() {
        Light l = new Light(0, 0, 3, 1, 1, 1);
        lights.add(l);

        // create a card plane textured with the default card image
        RenderBuffer cardModel = AppUtils.loadObjModel(this.context, R.raw.plane, skybox);
        Material cardMaterial = new Material(skybox.loadTexture(R.drawable.card_2));
        TexturedModel card = new TexturedModel(cardModel, cardMaterial);

        // add a cell into static scene objects
        barObject = new AtlasCell(card, 0, 0, 0,
                0, 0, 0,
                1, 1f / camera.getAspectRatio(), 1);
        staticEntities.add(barObject);

        // set up the camera so that the card fills the view height
        this.camera.setFov(50);
        this.camera.setNearPlane(0.001f);
        // Distance at which a plane of height 0.5/aspect fills the vertical field of view; set the
        // fov before this line.
        this.camera.setPositionZ((float) ((1 / Math.tan(Math.toRadians(camera.getFov() / 2))) * 0.5 / camera.getAspectRatio()));
        this.camera.updateMatrices();
    }

    /**
     * Initialize the bar scene
     */
    @Override
    public void resetScene() {
        // Must come first because buildScene reads the aspect ratio that super.resetScene sets.
        super.resetScene();
        buildScene(); // initialize
    }

    /**
     * Requires buildScene to have run, since barObject is null until then.
     */
    public void setIndex(int textureId) {
        // replace item texture id in the selected cell
        barObject.model.material.textureId = textureId;
    }
}
