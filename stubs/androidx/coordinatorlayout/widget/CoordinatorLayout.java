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
        return new f_2(getContext(), attrs);
    }

    /** How a child reacts to its siblings (Behavior). */
    public static class Behavior {
    }

    /** A child's layout params (LayoutParams); b sets its behaviour. */
    public static class f_2 extends FrameLayout.LayoutParams {
        public Behavior behavior;
        public final int anchorId;

        public f_2(Context context, AttributeSet attrs) {
            super(context, attrs);
            TypedArray array = context.obtainStyledAttributes(attrs, new int[]{R.attr.layout_anchor});
            anchorId = array.getResourceId(0, 0);
            array.recycle();
        }

        public void b(Behavior behavior) {
            this.behavior = behavior;
        }
    }
}
