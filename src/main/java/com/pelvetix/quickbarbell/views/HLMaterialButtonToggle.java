/*
 * Material button whose toggle only checks it, so clicking a checked button leaves it checked
 * instead of clearing it.
 */
package com.pelvetix.quickbarbell.views;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.button.MaterialButton;

public class HLMaterialButtonToggle extends MaterialButton {
    public HLMaterialButtonToggle(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void toggle() {
        if (!isChecked()) {
            super.toggle();
        }
    }
}
