package com.google.android.material.button;

import android.content.Context;
import android.util.AttributeSet;

/** Stand-in for material's MaterialButton, as the platform's Button, checkable as in a toggle group. */
public class MaterialButton extends android.widget.Button {
    private boolean checked;

    public MaterialButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean isChecked() {
        return checked;
    }

    /** A checked button is drawn in full, an unchecked one faded. */
    public void setChecked(boolean checked) {
        this.checked = checked;
        setActivated(checked);
        setAlpha(checked ? 1f : 0.5f);
    }

    public void toggle() {
        setChecked(!checked);
    }

    /** In a toggle group a click toggles the button, and the group keeps one button checked. */
    @Override
    public boolean performClick() {
        if (getParent() instanceof MaterialButtonToggleGroup) {
            toggle();
            ((MaterialButtonToggleGroup) getParent()).onButtonChecked(this);
        }
        return super.performClick();
    }
}
