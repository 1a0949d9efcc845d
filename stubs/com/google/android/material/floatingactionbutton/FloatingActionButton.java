package com.google.android.material.floatingactionbutton;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

/**
 * Stand-in for material's floating action button, as the platform's Button. Expanded, it shows
 * the sibling views anchored to it in a CoordinatorLayout (the sheet it turns into); collapsed, it
 * hides them.
 */
public class FloatingActionButton extends Button {
    /** The expansion state; b is whether it is expanded. */
    public final State r = new State();

    public FloatingActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Expands or collapses (setExpanded). */
    public void o(boolean expanded) {
        r.b = expanded;
        setActivated(expanded);
        ViewGroup parent = (ViewGroup) getParent();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View sibling = parent.getChildAt(i);
            ViewGroup.LayoutParams params = sibling.getLayoutParams();
            if (params instanceof CoordinatorLayout.f_2 && ((CoordinatorLayout.f_2) params).anchorId == getId()) {
                sibling.setVisibility(expanded ? VISIBLE : GONE);
            }
        }
    }

    public static final class State {
        public boolean b;
    }
}
