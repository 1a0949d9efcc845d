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

    /** Its behaviour in a CoordinatorLayout, with its drag callback. */
    public static class Behavior extends CoordinatorLayout.Behavior {
        public DragCallback onDragCallback;

        /** Decides whether the bar may be dragged. */
        public abstract static class DragCallback {
        }
    }
}
