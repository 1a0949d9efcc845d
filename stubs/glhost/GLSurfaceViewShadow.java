package glhost;

import android.opengl.GLSurfaceView;
import android.os.Handler;
import android.os.Looper;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowSurfaceView;

/**
 * Stand-in for the GL host (the device's GL thread and surface), as a Robolectric shadow of
 * GLSurfaceView named in robolectric.properties. No GL thread starts: once the view has a size,
 * its Renderer is called on the main looper (onSurfaceCreated, onSurfaceChanged with the size,
 * onDrawFrame), and again for each render request, queued event, or continuous frame (every
 * 16 ms of looper time). GL calls then run against Robolectric's GLES, which does nothing.
 */
@Implements(GLSurfaceView.class)
public class GLSurfaceViewShadow extends ShadowSurfaceView {
    private static final long FRAME_MILLIS = 16;

    @RealObject
    private GLSurfaceView view;
    private final Handler main = new Handler(Looper.getMainLooper());
    private GLSurfaceView.Renderer renderer;
    private int renderMode = GLSurfaceView.RENDERMODE_CONTINUOUSLY;
    private boolean created;
    private int width;
    private int height;
    private boolean framePending;
    private boolean paused;

    @Implementation
    protected void setRenderer(GLSurfaceView.Renderer renderer) {
        this.renderer = renderer;
        view.addOnLayoutChangeListener((v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
            if (right - left > 0 && bottom - top > 0 && (right - left != width || bottom - top != height)) {
                width = right - left;
                height = bottom - top;
                main.post(this::surfaceReady);
            }
        });
    }

    private void surfaceReady() {
        if (!created) {
            created = true;
            // Null stands in for the GL and config objects that Android passes.
            renderer.onSurfaceCreated(null, null);
        }
        renderer.onSurfaceChanged(null, width, height);
        requestRender();
    }

    @Implementation
    protected void setEGLContextClientVersion(int version) {
    }

    @Implementation
    protected void setPreserveEGLContextOnPause(boolean preserve) {
    }

    @Implementation
    protected void setRenderMode(int renderMode) {
        this.renderMode = renderMode;
        if (renderMode == GLSurfaceView.RENDERMODE_CONTINUOUSLY) requestRender();
    }

    @Implementation
    protected int getRenderMode() {
        return renderMode;
    }

    @Implementation
    protected void requestRender() {
        if (!created || framePending) return;
        framePending = true;
        main.postDelayed(this::drawFrame, FRAME_MILLIS);
    }

    private void drawFrame() {
        framePending = false;
        if (paused) return;
        renderer.onDrawFrame(null);
        if (renderMode == GLSurfaceView.RENDERMODE_CONTINUOUSLY) requestRender();
    }

    @Implementation
    protected void queueEvent(Runnable event) {
        main.post(() -> {
            event.run();
            requestRender();
        });
    }

    @Implementation
    protected void onPause() {
        // This only stops frames. Android may also lose the context and call onSurfaceCreated
        // again on resume.
        paused = true;
    }

    @Implementation
    protected void onResume() {
        paused = false;
        requestRender();
    }
}
