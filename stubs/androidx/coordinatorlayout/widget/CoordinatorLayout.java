package androidx.coordinatorlayout.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.pelvetix.apps.quickbarbell.R;

/**
 * Stand-in for CoordinatorLayout, as the platform's FrameLayout; its children's layout params
 * carry a behaviour and the view they are anchored to (layout_anchor).
 */
public class CoordinatorLayout extends FrameLayout {
    public CoordinatorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    /** How a child reacts to its siblings. */
    public static class Behavior {
    }

    /** A child's layout params: its behaviour and its anchor. */
    public static class LayoutParams extends FrameLayout.LayoutParams {
        /**
         * Behaviour and anchor are only stored; unlike CoordinatorLayout, layout never uses them.
         */
        public Behavior behavior;
        public final int anchorId;

        public LayoutParams(Context context, AttributeSet attrs) {
            super(context, attrs);
            TypedArray array = context.obtainStyledAttributes(attrs, new int[]{R.attr.layout_anchor});
            anchorId = array.getResourceId(0, 0);
            array.recycle();
        }

        public void setBehavior(Behavior behavior) {
            this.behavior = behavior;
        }
    }
}
