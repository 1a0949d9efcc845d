package app.scene;

import android.content.Context;

import com.pelvetix.apps.quickbarbell.R;

import app.camera.AtlasCell;
import app.camera.Light;
import app.loader.Loader;
import e.d.a.scene.Scene;
import app.scene.model.Item;
import app.util.AppUtils;
import app.vao.RenderBuffer;

import java.util.List;

/**
 * Scene that places its entities on a circle around the X axis,
 * each one turned by the angle it sits at on the circle.
 */
public class RotatingWheelScene<T extends Item> extends Scene {

    /**
     * Opaque black, shared by every instance, so callers must not modify the returned array.
     */
    public static final float[] CLEAR_COLOR = { 0, 0, 0, 1 };

    public RenderBuffer model;

    public List<T> items;
    public float rotation = 0;
    public float lastRotation = -1;
    /**
     * Volatile so that a radius written from another thread reaches the render thread that calls
     * updatePositions.
     */
    public volatile float radiusScale = 1f;

    public RotatingWheelScene(Context context, Loader loader, int tint) {
        super(null);
        this.context = context;
        this.skybox = loader;

        float r = AppUtils.redComponent(tint);
        float g = AppUtils.greenComponent(tint);
        float b = AppUtils.blueComponent(tint);

        Light l = new Light(0.5f, 0.15f, 1, r, g, b);
        lights.add(l);
        Light l2 = new Light(-0.3f, 0.15f, 1, r, g, b);
        lights.add(l2);
        model = AppUtils.loadObjModel(this.context, R.raw.plane_inverted, skybox);
    }

    public final void updatePositions(boolean force) {
        // When force is true the layout always runs; when force is false it runs only if rotation
        // moved since the last call.
        if (force || rotation != lastRotation) {
            // With radiusScale 1, density is 2π/0.628 ≈ 10 and stepScale is 36 degrees, so ten
            // entities fill the circle.
            float density = (float) (2f * Math.PI * radiusScale / 0.628f); // number of 0.628 long steps along the circumference
            float stepScale = (360f / density);

            for (int i = 0; i < entities.size(); i++) {
                // The minus 1 on z keeps the entity at angle zero at z 0, with the rest lying
                // behind it.
                double y = radiusScale * Math.sin(Math.toRadians(-rotation - (i * stepScale)));
                double z = radiusScale * (Math.cos(Math.toRadians(-rotation - (i * stepScale))) - 1f);
                AtlasCell p = entities.get(i);
                p.rotX = (rotation) + (i * stepScale);
                p.y = (float) y;
                p.z = (float) z;
            }
        }
        // Recorded even when nothing was recomputed, so the next forced call compares with this
        // rotation.
        lastRotation = rotation;
    }

    @Override
    public float[] getClearColor() {
        return CLEAR_COLOR;
    }
}
