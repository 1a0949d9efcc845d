package com.pelvetix.quickbarbell.views.opengl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.pelvetix.apps.quickbarbell.R;
import com.pelvetix.quickbarbell.views.opengl.barpreview.AssembledBarPreviewView;
import com.pelvetix.quickbarbell.views.opengl.carouseluniversal.CarouselView;

import app.barbell.scene.DumbbellBarScene;
import app.barbell.scene.EzBarScene;
import app.billing.bill.Bill;
import app.billing.model.ChainStyle;
import app.camera.AtlasCell;
import app.data.entity.WeightEntry;
import app.data.entity.WorkoutSet;
import app.scene.bar.BarScene;
import app.scene.bar.DambellBarScene;
import app.scene.bar.DambellPlainScene;
import app.scene.bar2.SelectBarCardScene;
import app.scene.bar2.SelectBarImageScene;
import app.scene.model.ActivityEntry;
import app.scene.model.ExerciseItem;
import app.scene.model.Item;
import app.scene.model.ResourceItem;
import app.settings.WeightUnit;

import java.math.BigDecimal;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The 3D views, driven as a screen drives them, with frames drawn by the GL host stand-in. */
@RunWith(RobolectricTestRunner.class)
public class RenderingTest {

    /**
     * Every view gets its own set-up activity and a fixed 720 by 480 frame, so the touch
     * coordinates below are fractions of a known height.
     */
    private static <V extends View> V show(V view) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.setTheme(R.style.BaseTheme_Colored);
        activity.setContentView(view, new FrameLayout.LayoutParams(720, 480));
        frames();
        return view;
    }

    /**
     * Runs half a second of the main looper's fake clock so posted frames and animations have run
     * before the asserts.
     */
    private static void frames() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    /**
     * A 20 kg set with two plates in the first list and one in the second; the preview test
     * expects two plates right and one left of each bar.
     */
    private static Bill bill(ChainStyle style) {
        return new Bill(new WorkoutSet(style, new BigDecimal("20"), WeightUnit.KILOGRAM),
                Arrays.asList(new WeightEntry(new BigDecimal("20"), WeightUnit.KILOGRAM), new WeightEntry(new BigDecimal("5"), WeightUnit.KILOGRAM)),
                Arrays.asList(new WeightEntry(new BigDecimal("25"), WeightUnit.KILOGRAM)));
    }

    /**
     * Counts the bar's own child cells on one side by the sign of x; a cell at x 0 counts as left.
     */
    private static int platesOn(List<AtlasCell> cells, AtlasCell bar, boolean right) {
        int count = 0;
        for (AtlasCell cell : cells) if (cell.parentCell == bar && (cell.x > 0) == right) count++;
        return count;
    }

    @Test
    public void previewBuildsTheSceneOfEachBarTypeWithItsPlates() {
        // Indexed by ordinal, so this order must follow ChainStyle's declaration order. EzBarScene
        // is written in full because the imported one is another class.
        Class<?>[] expected = {BarScene.class, app.scene.bar.EzBarScene.class, DambellPlainScene.class, DambellBarScene.class};
        for (ChainStyle style : ChainStyle.values()) {
            // A new view and activity for each style, so no scene carries over from the previous
            // style.
            AssembledBarPreviewView preview = show(new AssembledBarPreviewView(Robolectric.buildActivity(Activity.class).get(), null));
            preview.setAssembledBar(bill(style));
            frames();
            app.scene.bar.AssembledBarScene scene = preview.renderer.scene;
            assertSame(style.name(), expected[style.ordinal()], scene.getClass());
            // the glass floor, then the bar or the two dumbbells
            List<AtlasCell> bars = scene.staticEntities.subList(1, scene.staticEntities.size());
            assertEquals(style == ChainStyle.DOUBLE_DUMBBELL ? 2 : 1, bars.size());
            for (AtlasCell bar : bars) {
                assertEquals(2, platesOn(scene.entities, bar, true));
                assertEquals(1, platesOn(scene.entities, bar, false));
            }
            // a new GL context gets a new scene, made with the new context's loader
            preview.renderer.onSurfaceCreated(null, null);
            frames();
            assertSame(preview.renderer.loader, preview.renderer.scene.skybox);
        }
    }

    @Test
    public void carouselDrawsEachItemFamilyAndReportsTheFrontCardAfterADrag() {
        CarouselView carousel = show(new CarouselView(Robolectric.buildActivity(Activity.class).get(), null));
        List<Integer> selected = new ArrayList<>();
        List<Integer> clicked = new ArrayList<>();
        carousel.listener = new CarouselView.OnItemListener() {
            @Override public void onItemSelected(int index) { selected.add(index); }
            @Override public void onItemClicked(int index) { clicked.add(index); }
        };
        WorkoutSet bar = new WorkoutSet(ChainStyle.STRAIGHT, new BigDecimal("20"), WeightUnit.KILOGRAM);
        List<Item> items = Arrays.asList(
                new ActivityEntry(R.drawable.card_info_2, Activity.class, "About"),
                new ResourceItem(ChainStyle.CURLY, R.drawable.card_ez_bar_2),
                new ExerciseItem(bar, R.drawable.card_flat_bar_2, true),
                new app.scene.model.WeightEntry(bill(ChainStyle.CURLY), new BigDecimal("70"), BigDecimal.ZERO),
                new app.scene.model.WeightEntry(bill(ChainStyle.DOUBLE_DUMBBELL), new BigDecimal("70"), BigDecimal.ZERO));
        carousel.setItems(items);
        frames();
        // One per item, in the same order; the activity and resource items both draw as image
        // cards.
        Class<?>[] scenes = {SelectBarImageScene.class, SelectBarImageScene.class, SelectBarCardScene.class, EzBarScene.class, DumbbellBarScene.class};
        assertEquals(items.size(), carousel.renderer.cards.size());
        for (int i = 0; i < scenes.length; i++) {
            assertSame(scenes[i], carousel.renderer.cards.get(i).getClass());
            // The wheel entity at each index must draw with its own card's texture.
            assertEquals(carousel.renderer.cards.get(i).renderer.textureId,
                    carousel.renderer.wheel.entities.get(i).model.material.textureId);
        }
        // The exercise card's first sprite shows the set's 20 kg weight as "20kg".
        assertEquals("20kg", ((SelectBarCardScene) carousel.renderer.cards.get(2)).sprites.get(0).text);
        // a forced layout places a card added while the wheel stands still
        AtlasCell added = new AtlasCell(carousel.renderer.wheel.entities.get(0).model, 0, 0, 0, 0, 0, 0, 1, 1, 1);
        carousel.renderer.wheel.entities.add(added);
        carousel.renderer.wheel.updatePositions(true);
        // The added card is at index 5 on a five-item wheel, so the forced layout puts it at 5
        // times the step angle.
        assertEquals(items.size() * carousel.renderer.stepDegrees(), added.rotX, 1e-3f);
        carousel.renderer.wheel.entities.remove(added);

        // drag up by half the view: the wheel turns on by one and a half cards and settles on the next but one
        long t = SystemClock.uptimeMillis();
        // From y 400 up to 160 is 240 px, half of the 480 px height.
        carousel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 300, 400, 0));
        carousel.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 300, 300, 0));
        carousel.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, 300, 160, 0));
        carousel.dispatchTouchEvent(MotionEvent.obtain(t, t + 150, MotionEvent.ACTION_UP, 300, 160, 0));
        frames();
        // Only the card the wheel settles on is reported: one callback, with no index passed on
        // the way.
        assertEquals(Arrays.asList(2), selected);
        assertEquals(2, carousel.selectedIndex);

        t = SystemClock.uptimeMillis();
        // A 20 ms press with no movement counts as a click, reported for the front card, index 2.
        carousel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 300, 200, 0));
        carousel.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 300, 200, 0));
        frames();
        assertEquals(Arrays.asList(2), clicked);
        // The clicked front card has come forward to z -0.01 or nearer.
        assertTrue(carousel.renderer.wheel.entities.get(2).z > -0.01f);
    }
}
