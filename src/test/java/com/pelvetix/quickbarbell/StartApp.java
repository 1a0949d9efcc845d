package com.pelvetix.quickbarbell;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

import com.pelvetix.quickbarbell.views.opengl.carouseluniversal.CarouselView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app as a device would: launches MainActivity, lets it settle, then runs the steps
 * given in -Dsteps (comma-separated): "id" taps the view with that id name (or the menu item, when
 * no view has it), "id=text" types the text into it, "back" presses Back. Activities that the app starts are started in turn. After
 * the start and after each step it writes what the window shows to target/start-N.png and prints
 * which screen is shown.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    /**
     * The live activities; the top one is on screen. settle pushes activities the app starts and
     * pops finished ones.
     */
    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();

    @Test
    public void start() throws Exception {
        stack.push(Robolectric.buildActivity(MainActivity.class).setup());
        settle();
        show(0, "start");
        // With no steps only start-0.png is written. Empty entries from ",," or a trailing comma
        // are skipped.
        String steps = System.getProperty("steps", "");
        int n = 0;
        for (String step : steps.split(",")) {
            if (step.isEmpty()) continue;
            Activity activity = top();
            if (step.equals("back")) {
                activity.onBackPressed();
            } else {
                // The limit of 2 lets the typed text itself contain "=".
                String[] parts = step.split("=", 2);
                // getIdentifier gives 0 when no id has that name.
                int id = activity.getResources().getIdentifier(parts[0], "id", activity.getPackageName());
                View view = id == 0 ? null : activity.findViewById(id);
                // The id exists but no view in this layout has it, so it is taken as a menu item.
                if (view == null && id != 0) {
                    shadowOf(activity).clickMenuItem(id);
                } else if (view == null) {
                    throw new IllegalArgumentException("No view with id " + parts[0] + " on " + screen());
                } else if (parts.length == 2) {
                    ((TextView) view).setText(parts[1]);
                } else {
                    // The view is taken as a TextView when text is given; any other view throws
                    // here.
                    tap(view);
                }
            }
            settle();
            show(++n, step);
        }
    }

    /** A finger down and up in the middle of the view. */
    private static void tap(View view) {
        long now = SystemClock.uptimeMillis();
        // Coordinates are local to the view. The events go straight to it, not through its
        // parents.
        float x = view.getWidth() / 2f;
        float y = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // Up follows down 50 ms later, a short tap rather than a long press.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    private Activity top() {
        return stack.peek().get();
    }

    /** Runs the main looper, starts the activities the app started and drops the finished ones. */
    private void settle() {
        // At most 20 rounds of 500 ms, so settle stops after 10 s of looper time even if the app
        // keeps starting activities.
        for (int round = 0; round < 20; round++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            // getNextStartedActivity consumes the intent, so each start is handled once.
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                try {
                    Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                    // The old top is paused and stopped before the new one is set up, as on a
                    // device.
                    stack.peek().pause().stop();
                    stack.push(Robolectric.buildActivity(type, next).setup());
                } catch (ClassNotFoundException e) {
                    throw new IllegalStateException(e);
                }
                continue;
            }
            // An intent with no component, such as a store link, cannot be started here, so it is
            // only printed.
            if (next != null) System.out.println("The app asked the device to open " + next.getData());
            // The last activity is never popped, so top() always has one. A finished last activity
            // is reported as closed.
            if (stack.size() > 1 && top().isFinishing()) {
                stack.pop().pause().stop().destroy();
                stack.peek().restart().resume();
                continue;
            }
            // Returns only when a round neither pushed nor popped and nothing was started.
            if (next == null) return;
        }
    }

    private String screen() {
        Activity activity = top();
        StringBuilder text = new StringBuilder(activity.getClass().getSimpleName());
        View root = activity.findViewById(com.pelvetix.apps.quickbarbell.R.id.rootLayout);
        if (root != null) {
            Fragment shown = activity.getFragmentManager().findFragmentById(root.getId());
            if (shown != null) text.append(" / ").append(shown.getClass().getSimpleName());
        }
        List<CarouselView> carousels = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), carousels);
        for (CarouselView carousel : carousels) {
            text.append(" [").append(carousel.items.size()).append(" cards, card ").append(carousel.selectedIndex + 1).append(" in front]");
        }
        if (activity.isFinishing()) text.append(" (closed)");
        return text.toString();
    }

    private static void collect(View view, List<CarouselView> found) {
        if (view instanceof CarouselView) found.add((CarouselView) view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), found);
        }
    }

    private void show(int n, String step) throws Exception {
        View decor = top().getWindow().getDecorView();
        // A decor that is not laid out has size 0, and createBitmap rejects a zero size.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(decor.getWidth(), 1), Math.max(decor.getHeight(), 1), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File file = new File("target/start-" + n + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("[" + n + "] " + step + ": " + screen() + " -> " + file.getPath());
    }
}
