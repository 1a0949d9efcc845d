/*
 * Holds everything one frame draws: a camera, lists of entities, terrains, water, lights,
 * overlays, models, particles and sprites, a skybox loader and an RGBA clear colour. Callers fill
 * the public lists directly; setupCamera must run before the camera is used, since the field stays
 * null until then.
 */
package e.d.a.scene;

import android.content.Context;

import app.camera.AtlasCell;
import app.camera.Camera;
import app.camera.Light;
import app.camera.PerspectiveCamera;
import app.font.Sprite;
import app.gui.GuiTexture;
import app.loader.Loader;
import app.math.Point;
import app.water.Placeholder;

import java.util.ArrayList;
import java.util.List;

public class Scene {

    public Point screenSize;

    public Camera camera;
    public List<AtlasCell> entities = new ArrayList<>();
    public List<AtlasCell> staticEntities = new ArrayList<>();
    public List<AtlasCell> terrains = new ArrayList<>();
    public List<Object> waters = new ArrayList<>();
    public List<Light> lights = new ArrayList<>();
    public List<Object> overlays = new ArrayList<>();
    public List<Placeholder> models = new ArrayList<>();
    public List<GuiTexture> particles = new ArrayList<>();
    public List<Sprite> sprites = new ArrayList<>();
    public Loader skybox;

    /**
     * Returns the array itself, so writes through the result change the scene's clear colour.
     */
    public float[] getClearColor() {
        return clearColor;
    }

    /**
     * Opaque black in RGBA order.
     */
    public float[] clearColor = {0.0f, 0.0f, 0.0f, 1f};
    public Context context;

    public Scene(Point screenSize) {
        this.screenSize = screenSize;
    }

    public void setupCamera() {
        // Falls back to a 1-by-1 size when no screen size was given.
        if (screenSize != null) {
            camera = new PerspectiveCamera(screenSize.x, screenSize.y);
        } else {
            camera = new PerspectiveCamera(1,1);
        }

        // Puts the camera two units along +z.
        camera.setPosition(new float[] {0,0,2});
    }
}
