package com.google.android.material.floatingactionbutton;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

/** Stand-in for material's floating action button that expands to show its text, as the platform's Button. */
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
    }

    public static final class State {
        public boolean b;
    }
}
