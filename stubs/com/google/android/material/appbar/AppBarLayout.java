package com.google.android.material.appbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

/** Stand-in for material's AppBarLayout, as a vertical LinearLayout. */
public class AppBarLayout extends LinearLayout {
    public AppBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    /** Its behaviour in a CoordinatorLayout; r is the drag callback. */
    public static class Behavior extends CoordinatorLayout.Behavior {
        public a r;

        /** Decides whether the bar may be dragged (DragCallback). */
        public abstract static class a {
        }
    }
}
