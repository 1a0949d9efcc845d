package com.google.android.material.checkbox;

import android.content.Context;
import android.util.AttributeSet;

/** Stand-in for material's MaterialCheckBox, as the platform's android.widget.CheckBox. */
public class MaterialCheckBox extends android.widget.CheckBox {
    public MaterialCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
