package androidx.coordinatorlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** Stand-in for CoordinatorLayout, as the platform's FrameLayout; its children's layout params carry a behaviour. */
public class CoordinatorLayout extends FrameLayout {
    public CoordinatorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new f_2(getContext(), attrs);
    }

    /** How a child reacts to its siblings (Behavior). */
    public static class Behavior {
    }

    /** A child's layout params (LayoutParams); b sets its behaviour. */
    public static class f_2 extends FrameLayout.LayoutParams {
        public Behavior behavior;

        public f_2(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        public void b(Behavior behavior) {
            this.behavior = behavior;
        }
    }
}
