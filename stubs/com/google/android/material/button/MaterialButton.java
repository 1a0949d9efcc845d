package com.google.android.material.button;

import android.content.Context;
import android.util.AttributeSet;

/** Stand-in for material's MaterialButton, checkable as in a toggle group, as the platform's android.widget.Button. */
public class MaterialButton extends android.widget.Button {
    public MaterialButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private boolean checked;

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
        setActivated(checked);
    }

    public void toggle() {
        setChecked(!checked);
    }
}
