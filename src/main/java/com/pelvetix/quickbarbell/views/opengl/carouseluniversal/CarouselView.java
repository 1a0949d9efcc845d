package com.pelvetix.quickbarbell.views.opengl.carouseluniversal;

import android.content.Context;
import android.content.res.TypedArray;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;

import com.pelvetix.apps.quickbarbell.R;
import com.pelvetix.quickbarbell.views.HLDottedScrollBarView;

import app.barbell.scene.BarbellScene;
import app.barbell.scene.DumbbellBarScene;
import app.barbell.scene.EzBarScene;
import app.barbell.scene.SingleDumbbellScene;
import app.billing.StyleableAttrs;
import app.camera.AtlasCell;
import app.framebuffer.FrameBuffer;
import app.loader.Loader;
import app.loader.SceneRenderer;
import app.scene.InvertedPlaneScene;
import app.scene.RotatingWheelScene;
import app.scene.bar2.BarScene;
import app.scene.bar2.SelectBarCardScene;
import app.scene.bar2.SelectBarImageScene;
import app.scene.model.DrawableItem;
import app.scene.model.ExerciseItem;
import app.scene.model.Item;
import app.scene.model.WeightEntry;
import app.vao.TexturedModel;

import java.util.ArrayList;
import java.util.List;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * Shows a list of items as cards on a wheel turned by dragging up or down. Each card is drawn by
 * the scene of its item's kind into that scene's framebuffer, whose texture the wheel shows; the
 * card in front is reported to the listener and to the dotted scroll bar.
 */
public class CarouselView extends GLSurfaceView {

    /**
     * Told which card is in front once the wheel settles, and which card was tapped.
     */
    public interface OnItemListener {
        void onItemSelected(int index);

        void onItemClicked(int index);
    }

    public final int tint;
    public final CarouselRenderer renderer = new CarouselRenderer();
    public final GestureDetector gestureDetector;
    public OnItemListener listener;
    public HLDottedScrollBarView scrollBar;
    /**
     * Read on the render thread. setItems replaces the list instead of changing it, so that thread
     * sees either the old list or the new one, never a half-built one.
     */
    public volatile List<? extends Item> items = new ArrayList<>();
    /**
     * Wheel rotation in degrees: card i is in front at -i times the step between cards.
     */
    public volatile float rotation;
    public volatile boolean dragging;
    public int selectedIndex;

    public CarouselView(Context context, AttributeSet attrs) {
        super(context, attrs);
        final TypedArray a = context.getTheme().obtainStyledAttributes(
                attrs, StyleableAttrs.AssembledBarPreviewView, R.attr.carouselViewStyle, 0);
        try {
            // Index 0 of the styleable array. The default is opaque white.
            tint = a.getColor(0, 0xFFFFFFFF);
        } finally {
            a.recycle();
        }
        gestureDetector = new GestureDetector(context, new GestureListener());
        // With long press off, holding the finger still and then moving goes on scrolling.
        gestureDetector.setIsLongpressEnabled(false);

        setEGLContextClientVersion(2);
        // Keeping the context over a pause avoids rebuilding the card framebuffers each time.
        setPreserveEGLContextOnPause(true);
        setRenderer(renderer);
        setRenderMode(RENDERMODE_CONTINUOUSLY);
    }

    /**
     * Shows the items as cards, the first one in front.
     */
    public void setItems(List<? extends Item> items) {
        // The list is copied, but the items are the caller's objects, and their index fields are
        // set in place.
        this.items = new ArrayList<>(items);
        for (int i = 0; i < items.size(); i++) {
            items.get(i).index = i;
        }
        selectedIndex = 0;
        rotation = 0;
        if (scrollBar != null) {
            scrollBar.setCount(items.size());
        }
        // The rebuild makes GL calls, so it runs on the render thread at the next frame.
        queueEvent(() -> renderer.rebuildPending = true);
    }

    /**
     * Turns the wheel so that the card at the index is in front.
     */
    public void setSelectedIndex(int index) {
        // With no items this gives 0.
        selectedIndex = Math.max(0, Math.min(index, items.size() - 1));
        // Before the surface exists, stepDegrees uses a radius of 1.
        rotation = -selectedIndex * renderer.stepDegrees();
        if (scrollBar != null) {
            // The scroll bar counts from 1, the carousel from 0.
            scrollBar.setCurrentItem(selectedIndex + 1);
        }
    }

    /**
     * Follows the scroll bar, and keeps it showing the card in front.
     */
    public void setScrollBar(HLDottedScrollBarView scrollBar) {
        this.scrollBar = scrollBar;
        scrollBar.setCount(items.size());
        scrollBar.setCurrentItem(selectedIndex + 1);
        scrollBar.setOnCurrentItemChangedListener(current -> {
            // Converts the scroll bar's 1-based position back to an index.
            setSelectedIndex(current - 1);
            if (listener != null) listener.onItemSelected(selectedIndex);
        });
    }

    /**
     * Called on the render thread when the wheel has come to rest at a card.
     */
    public void onSettled(int index) {
        // Runs on the UI thread. onSettled is called on every frame while the wheel rests, so the
        // index check keeps the listener from being told more than once. The size check drops an
        // index from a list replaced in the meantime.
        post(() -> {
            if (index != selectedIndex && index < items.size()) {
                selectedIndex = index;
                if (scrollBar != null) scrollBar.setCurrentItem(index + 1);
                if (listener != null) listener.onItemSelected(index);
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        boolean handled = gestureDetector.onTouchEvent(e);
        int action = e.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            dragging = false;
            // Releasing lets onDrawFrame ease the wheel to the nearest card.
            handled = true;
        }
        return handled || super.onTouchEvent(e);
    }

    /**
     * The scene that draws a card for the item's kind.
     */
    public BarScene newCardScene(Item item) {
        if (item instanceof ExerciseItem) {
            return new SelectBarCardScene(getContext());
        }
        if (item instanceof WeightEntry) {
            switch (((WeightEntry) item).badge.bar.barType) {
                case CURLY:
                    return new EzBarScene(getContext());
                case DUMBBELL:
                    return new SingleDumbbellScene(getContext());
                case DOUBLE_DUMBBELL:
                    return new DumbbellBarScene(getContext());
                default:
                    return new BarbellScene(getContext());
            }
        }
        if (item instanceof DrawableItem) {
            return new SelectBarImageScene(getContext());
        }
        // This is thrown on the render thread, during rebuild.
        throw new IllegalArgumentException("No card scene for " + item.getClass().getName());
    }

    public class CarouselRenderer implements Renderer {
        public boolean rebuildPending;
        public Loader loader;
        public SceneRenderer sceneRenderer;
        public RotatingWheelScene<Item> wheel;
        public final List<BarScene> cards = new ArrayList<>();
        public int width;
        public int height;

        /**
         * Degrees between two cards on the wheel, as RotatingWheelScene lays them out.
         */
        public float stepDegrees() {
            float radius = wheel == null ? 1f : wheel.radiusScale;
            // The circumference 2πr over a spacing of 0.628 gives the number of card slots. With r
            // = 1 that is about 10 slots, a step of about 36 degrees.
            return (float) (360f / (2f * Math.PI * radius / 0.628f));
        }

        @Override
        public void onSurfaceCreated(GL10 gl, EGLConfig config) {
            loader = new Loader(getContext());
            sceneRenderer = new SceneRenderer(getContext(), loader);
            wheel = new RotatingWheelScene<>(getContext(), loader, tint);
            wheel.setupCamera();
            rebuildPending = true;
        }

        @Override
        public void onSurfaceChanged(GL10 gl, int width, int height) {
            this.width = width;
            this.height = height;
            GLES20.glViewport(0, 0, width, height);
            float aspectRatio = width / (float) height;
            wheel.camera.setAspectRatio(aspectRatio);
            // Near enough for a card of width 1 to fill nine tenths of the view's width.
            double halfFov = Math.toRadians(wheel.camera.getFov() / 2);
            // For example, a 60 degree field of view at aspect 0.5: tan 30° ≈ 0.577, and 0.5 / 0.9
            // / (0.577 × 0.5) ≈ 1.92.
            wheel.camera.setPositionZ((float) (0.5f / 0.9f / (Math.tan(halfFov) * aspectRatio)));
            wheel.camera.updateMatrices();
        }

        /**
         * Builds a scene and a wheel card for each item, and draws each card once into its
         * scene's framebuffer.
         */
        public void rebuild() {
            cards.clear();
            wheel.entities.clear();
            for (Item item : items) {
                BarScene card = newCardScene(item);
                card.setupCamera();
                card.resetScene();
                card.bindItem(item);
                cards.add(card);
                FrameBuffer frameBuffer = card.renderer;
                frameBuffer.bindFrameBuffer();
                // The current viewport is read into frameBuffer.viewport before the viewport is
                // switched to the framebuffer's size. setViewport is called once the card is
                // drawn.
                GLES20.glGetIntegerv(GLES20.GL_VIEWPORT, frameBuffer.viewport, 0);
                GLES20.glViewport(0, 0, frameBuffer.width, frameBuffer.height);
                sceneRenderer.render(card, card.camera, SceneRenderer.ZERO_VEC4);
                frameBuffer.setViewport();
                TexturedModel model = new TexturedModel(wheel.model, new InvertedPlaneScene(wheel, frameBuffer.textureId));
                // The card's height is scaled by the framebuffer's aspect ratio, so the texture is
                // not stretched.
                wheel.entities.add(new AtlasCell(model, 0, 0, 0, 0, 0, 0,
                        1, frameBuffer.height / (float) frameBuffer.width, 1));
            }
            // Cards are drawn only here, so a changed item shows only after setItems.
            wheel.updatePositions(true);
        }

        @Override
        public void onDrawFrame(GL10 gl) {
            if (rebuildPending) {
                // The flag is cleared before rebuilding, so a request queued during the rebuild
                // runs at the next frame.
                rebuildPending = false;
                rebuild();
            }
            float step = stepDegrees();
            int count = cards.size();
            if (!dragging && count > 0) {
                // Eases towards the nearest card, and reports it once there.
                int index = Math.max(0, Math.min(Math.round(-rotation / step), count - 1));
                float target = -index * step;
                // Moves 30 percent of the remaining gap each frame, and snaps once within 0.05
                // degrees.
                rotation += (target - rotation) * 0.3f;
                if (Math.abs(target - rotation) < 0.05f) {
                    rotation = target;
                    onSettled(index);
                }
            }
            wheel.rotation = rotation;
            wheel.updatePositions(false);
            sceneRenderer.render(wheel, wheel.camera, SceneRenderer.ZERO_VEC4);
        }
    }

    public class GestureListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onDown(MotionEvent e) {
            // Touching down stops the easing until the finger is lifted.
            dragging = true;
            return true;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            // Dragging the view's height turns the wheel by three cards; up brings the next card.
            float step = renderer.stepDegrees();
            // distanceY is positive when the finger moves up, which lowers the rotation toward the
            // next card. Dragging half the height turns 1.5 cards.
            float turned = rotation - distanceY / Math.max(getHeight(), 1) * 3 * step;
            float last = -Math.max(items.size() - 1, 0) * step;
            // The wheel may go half a step past the first or the last card, then eases back.
            rotation = Math.max(last - step / 2, Math.min(step / 2, turned));
            return true;
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            if (listener != null && !items.isEmpty()) {
                // Reports the card in front, not the point touched.
                listener.onItemClicked(selectedIndex);
            }
            return true;
        }
    }
}
