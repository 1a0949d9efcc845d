/*
 * Base of the bar scenes. It owns its own Loader and an offscreen frame buffer sized from screen
 * density. resetScene empties every scene list, sets the camera aspect ratio and makes a new frame
 * buffer, then sets ready.
 */
package app.scene.bar2;

import android.content.Context;
import android.content.res.Resources;

import app.framebuffer.FrameBuffer;
import app.loader.Loader;
import e.d.a.scene.Scene;
import app.scene.model.Item;

public class BarScene<T extends Item> extends Scene {

    public FrameBuffer renderer;
    public volatile boolean ready;

    public BarScene(Context context) {
        super(null);
        this.context = context;
        // Each scene gets its own Loader, which later textures and models are loaded through.
        this.skybox = new Loader(context);
    }

    public void resetScene() {
        entities.clear();
        staticEntities.clear();
        terrains.clear();
        waters.clear();
        lights.clear();
        overlays.clear();
        models.clear();
        particles.clear();
        sprites.clear();

        // render scene in some bounds depending on screen density
        float density = Resources.getSystem().getDisplayMetrics().density;
        // At density 2 this gives 630 by 356 pixels (356.5 truncated), an aspect ratio of about
        // 1.77.
        int width =  (int) (315f * density);
        int height = (int) (178.25f * density);

        camera.setAspectRatio(width / (float) height);
        camera.updateMatrices();

        FrameBuffer.Attachments attachments = new FrameBuffer.Attachments();
        attachments.colourTexture = true;
        attachments.depthBuffer = true;

        renderer = new FrameBuffer(width, height, attachments);
        // ready is set last, after renderer has been assigned.
        ready = true;
    }

    public void bindItem(T item) {
        // Subclasses that bind items override this; the base version throws NullPointerException
        // on any call.
        throw new NullPointerException();
    }
}
