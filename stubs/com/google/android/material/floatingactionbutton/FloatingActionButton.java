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
    private boolean expanded;

    public FloatingActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean isExpanded() {
        return expanded;
    }

    /** Expands or collapses. */
    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
        setActivated(expanded);
        ViewGroup parent = (ViewGroup) getParent();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View sibling = parent.getChildAt(i);
            ViewGroup.LayoutParams params = sibling.getLayoutParams();
            if (params instanceof CoordinatorLayout.LayoutParams && ((CoordinatorLayout.LayoutParams) params).anchorId == getId()) {
                sibling.setVisibility(expanded ? VISIBLE : GONE);
            }
        }
    }
}
