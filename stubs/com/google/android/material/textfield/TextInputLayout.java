package com.google.android.material.textfield;

import android.content.Context;
import android.util.AttributeSet;

/** Stand-in for material's TextInputLayout, as the platform's android.widget.LinearLayout. */
public class TextInputLayout extends android.widget.LinearLayout {
    public TextInputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
