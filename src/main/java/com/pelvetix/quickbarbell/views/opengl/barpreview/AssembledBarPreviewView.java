/*
 * Renders a turning 3D preview of an assembled bar on an OpenGL ES 2 render thread. The UI thread
 * hands over the bar through setAssembledBar, which flags the renderer to rebuild its scene on the
 * render thread; creating a new surface flags a rebuild too when a bar is already set. Each frame
 * advances the orbit angle from the elapsed time, renders a reflection pass into the mirror's
 * frame buffer with a mirrored camera when the scene has one, and then renders the main view.
 * Touch down pauses the automatic spin, a horizontal drag turns the bar and sets the spin
 * direction, and an unconsumed finger lift resumes spinning.
 */
package com.pelvetix.quickbarbell.views.opengl.barpreview;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.opengl.GLES10;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.opengl.Matrix;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;

import com.pelvetix.apps.quickbarbell.R;

import app.util.AppUtils;
import app.billing.StyleableAttrs;
import app.billing.bill.Bill;
import app.scene.bar.AssembledBarScene;
import app.scene.bar.BarScene;
import app.scene.bar.DambellBarScene;
import app.scene.bar.DambellPlainScene;
import app.scene.bar.EzBarScene;
import app.camera.LookAtCamera;
import app.framebuffer.FrameBuffer;
import app.loader.Loader;
import app.loader.SceneRenderer;
import app.math.Point;
import app.water.WaterRenderer;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class AssembledBarPreviewView extends GLSurfaceView {
    /**
     * Volatile because it is written on the UI thread and read on the render thread when a rebuild
     * runs.
     */
    public volatile Bill assembledBar;
    public final int barColor;
    public SurfaceRenderer renderer;
    public GestureDetector gestureDetector;

    public AssembledBarPreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);

        final TypedArray a = context.getTheme().obtainStyledAttributes(
                attrs, StyleableAttrs.AssembledBarPreviewView, R.attr.carouselViewStyle, 0);
        try {
            // Index 0 of the styleable array; 0xFFFFFF is used when the attribute is absent. The
            // value goes into every scene built later.
            barColor = a.getColor(0, 0xFFFFFF);
        } finally {
            a.recycle();
        }
        gestureDetector = new GestureDetector(getContext(), new GestureListener());
        gestureDetector.setIsLongpressEnabled(false);

        setEGLContextClientVersion(2);
        // Asks the platform to keep the GL context across pauses, so onSurfaceCreated, which
        // replaces the loader and forces a scene rebuild, runs less often.
        setPreserveEGLContextOnPause(true);

        renderer = new SurfaceRenderer();
        setRenderer(renderer);
        // Continuous rendering is needed because the orbit angle advances on every frame, not only
        // on input.
        setRenderMode(RENDERMODE_CONTINUOUSLY);
    }

    public class SurfaceRenderer implements Renderer {
        /**
         * Only the render thread writes this flag (setAssembledBar goes through queueEvent);
         * onDrawFrame consumes it before drawing.
         */
        public boolean rebuildPending = false;
        public Loader loader;
        /**
         * Holds the last surface size so a scene built on a later frame can size its camera.
         */
        public Point viewport = new Point();
        /**
         * Also read from the UI thread by the touch handlers, which change its isActive, progress
         * and stage fields.
         */
        public AssembledBarScene scene;
        public SceneRenderer barRenderer;

        @Override
        public void onSurfaceCreated(GL10 gl, EGLConfig config) {
            AppUtils.lastFrameMillis = SystemClock.uptimeMillis();
            loader = new Loader(getContext());
            barRenderer = new SceneRenderer(getContext(),
                    loader);
            // A new context needs a new scene, since the old one holds the old context's handles.
            rebuildPending = AssembledBarPreviewView.this.assembledBar != null;
        }

        @Override
        public void onSurfaceChanged(GL10 gl, int width, int height) {
            GLES10.glViewport(0, 0, width, height);
            viewport.x = width;
            viewport.y = height;
            // Before the first rebuild there is no scene; a rebuilt scene gets its size from
            // viewport instead.
            if (null != scene) {
                scene.updateCamera(width, height);
            }
        }

        @Override
        public void onDrawFrame(GL10 gl) {
            long currentMillis = SystemClock.uptimeMillis();
            // Seconds since the previous frame, shared through AppUtils. The first frame measures
            // from onSurfaceCreated, which resets lastFrameMillis.
            AppUtils.frameSeconds = (currentMillis - AppUtils.lastFrameMillis) / 1000.0f;
            AppUtils.lastFrameMillis = currentMillis;

            if (rebuildPending) {
                // Read once into a local so the whole build uses one bar even if setAssembledBar
                // runs meanwhile.
                Bill assembledBar = AssembledBarPreviewView.this.assembledBar;
                // Each bar type has its scene; any other type throws on the render thread.
                switch (assembledBar.bar.barType) {
                    case STRAIGHT:
                        scene = new BarScene(assembledBar,
                                null, getContext(), loader, barColor);
                        break;
                    case CURLY:
                        scene = new EzBarScene(assembledBar,
                                null, getContext(), loader, barColor);
                        break;
                    case DUMBBELL:
                        scene = new DambellPlainScene(assembledBar,
                                null, getContext(), loader, barColor);
                        break;
                    case DOUBLE_DUMBBELL:
                        scene = new DambellBarScene(assembledBar,
                                null, getContext(), loader, barColor);
                        break;
                    default:
                        throw new RuntimeException("Bar type is not supported");
                }
                // onSurfaceChanged runs before the first frame, so viewport already holds the
                // surface size here.
                scene.setupCamera();
                scene.updateCamera(viewport.x, viewport.y);
                rebuildPending = false;
            }

            if (null != scene) {
                if (scene.isActive) {
                    // Progress is an angle in degrees growing by 10 per second times stage. At 60
                    // fps, frameSeconds is about 0.0167, so stage 1 adds about 0.167 per frame;
                    // stage 0 stops the spin.
                    scene.progress = AppUtils.frameSeconds * 10.0f * scene.stage + scene.progress;
                }

                // Orbit the camera around the bar at the current angle
                double angle = Math.toRadians(scene.progress);
                // The eye sits on a circle of radius cameraZ at height cameraZ * 0.5 and looks at
                // the origin. For example, progress 90 puts it at (0, 0.5 * cameraZ, cameraZ).
                scene.camera2.lookAt(
                        new float[]{(float) (Math.cos(angle) * scene.cameraZ),
                                scene.cameraZ * 0.5f,
                                (float) (Math.sin(angle) * scene.cameraZ)},
                        new float[]{0.0f, 0.0f, 0.0f},
                        new float[]{0.0f, 1.0f, 0.0f});

                WaterRenderer mirror = scene.shadowMap;
                if (null != mirror) {
                    // Mirror the main camera across the reflection plane
                    LookAtCamera camera = scene.camera2;
                    LookAtCamera reflected = mirror.movement;
                    // The reflected camera copies the main projection so both passes use the same
                    // frustum.
                    reflected.nearPlane = camera.nearPlane;
                    reflected.aspectRatio = camera.aspectRatio;
                    reflected.farPlane = camera.farPlane;
                    System.arraycopy(camera.projectionMatrix, 0, reflected.projectionMatrix, 0, 16);
                    float[] position = camera.getPosition();
                    float[] direction = camera.getForward();
                    float[] up = camera.getUp();
                    float[] normal = mirror.clipPlane.getNormal();
                    // The eye and the point one unit ahead of it are both reflected across the
                    // clip plane, which gives the mirrored eye and its target.
                    float[] eye = AppUtils.reflect(mirror.clipPlane, position);
                    float[] lookAt = AppUtils.add(position, direction);
                    float[] target = AppUtils.reflect(mirror.clipPlane, lookAt);
                    float[] right = AppUtils.normalize(AppUtils.cross(direction, normal));
                    float[] planeUp = AppUtils.cross(right, direction);
                    // The dot product is clamped to [-1, 1] because rounding can push it just
                    // outside acos's domain, which would give NaN. The sign shows which side of
                    // the plane-aligned up the camera's up leans to.
                    float sign = Math.signum(AppUtils.dot(up, right));
                    double acos = Math.acos(Math.min(1.0f, Math.max(-1.0f, AppUtils.dot(up, planeUp))));
                    // Roll angle between the camera's up vector and the plane-aligned up vector
                    float roll = -(float) Math.toDegrees(acos * sign);
                    float[] forward = AppUtils.normalize(AppUtils.subtract(eye, target));
                    float[] reflectedUp = AppUtils.cross(AppUtils.normalize(AppUtils.cross(forward, normal)), forward);
                    float[] rotation = mirror.matrix;
                    Matrix.setIdentityM(rotation, 0);
                    // Rolls the plane-aligned up of the reflected view about its viewing axis, so
                    // the mirrored image keeps the main camera's tilt.
                    Matrix.rotateM(rotation, 0, roll, forward[0], forward[1], forward[2]);
                    float[] rolledUp = new float[4];
                    // w is 0, so the vector is treated as a direction and the matrix's translation
                    // has no effect.
                    Matrix.multiplyMV(rolledUp, 0, rotation, 0,
                            new float[]{reflectedUp[0], reflectedUp[1], reflectedUp[2], 0.0f}, 0);
                    mirror.movement.lookAt(eye, target, rolledUp);
                }

                if (null != scene.shadowMap) {
                    WaterRenderer mp = scene.shadowMap;
                    FrameBuffer frameBuffer = mp.frameBuffer;
                    LookAtCamera reflectionCamera = mp.movement;
                    frameBuffer.bindFrameBuffer();
                    // The current viewport is saved into frameBuffer.viewport before switching to
                    // the frame buffer's own size for the reflection pass.
                    GLES20.glGetIntegerv(GLES20.GL_VIEWPORT, frameBuffer.viewport, 0);
                    GLES20.glViewport(0, 0, frameBuffer.width, frameBuffer.height);
                    // The reflection pass is clipped by the mirror's plane.
                    barRenderer.render(scene, reflectionCamera, mp.getClipPlane());
                    frameBuffer.setViewport();
                }
                // The main pass runs after the reflection pass in the same frame, with the zero
                // vector as its clip plane.
                barRenderer.render(scene, scene.camera2, SceneRenderer.ZERO_VEC4);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        // The gesture detector sees each event first; only events it does not consume fall through
        // here.
        boolean retVal = gestureDetector.onTouchEvent(e);
        if (!retVal) {
            int action = e.getActionMasked();
            // An unconsumed lift resumes the spin, and the spin continues in the direction of the
            // last drag's stage.
            if (action == MotionEvent.ACTION_UP) {
                AssembledBarScene scene = renderer.scene;
                if (scene != null) {
                    scene.isActive = true;
                }
                retVal = true;
            } else {
                retVal = super.onTouchEvent(e);
            }
        }
        return retVal;
    }

    public void setAssembledBar(Bill bill) {
        assembledBar = bill;
        // The bar is stored before the event is queued, so the render thread sees the new bar when
        // the flag takes effect.
        queueEvent(() -> renderer.rebuildPending = true);
    }

    public class GestureListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onDown(MotionEvent e) {
            // Without a scene, onDown returns false, so the touch-down is left to the view's
            // default handling.
            if (renderer.scene == null) {
                return false;
            }

            renderer.scene.isActive = false;
            return true;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            if (renderer.scene == null) {
                return false;
            }

            float unit = 0.5f;
            // distanceX is the previous position minus the current one, so the sign is flipped to
            // make a rightward drag positive, in dp.
            float distanceXDp = -distanceX / Resources.getSystem().getDisplayMetrics().density;
            // Half the view's smaller side in dp, used as the turning radius.
            float size = Math.min(getHeight(), getWidth()) / Resources.getSystem().getDisplayMetrics().density * unit;
            AssembledBarScene s = renderer.scene;
            // Arc length divided by radius, converted to degrees. With size 200 dp, a 100 dp drag
            // gives 100 * 180 / (200 * π), about 28.6 degrees.
            float delta = (float) ((distanceXDp * 180.0f) / (size * Math.PI));
            s.progress += delta;
            // Stage becomes -1, 0 or 1, so the spin resumes in the direction of the last drag.
            s.stage = (int) Math.signum(delta);

            return true;
        }
    }
}
