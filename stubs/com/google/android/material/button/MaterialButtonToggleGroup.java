package com.google.android.material.button;

import android.content.Context;
import android.util.AttributeSet;

/** Stand-in for material's MaterialButtonToggleGroup, as the platform's android.widget.LinearLayout. */
public class MaterialButtonToggleGroup extends android.widget.LinearLayout {
    public MaterialButtonToggleGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
