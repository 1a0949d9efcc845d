package com.google.android.material.button;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/** Stand-in for material's MaterialButtonToggleGroup, as the platform's LinearLayout: one of its buttons is checked. */
public class MaterialButtonToggleGroup extends LinearLayout {
    public MaterialButtonToggleGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Checks the button with the id and unchecks the others. */
    public void check(int id) {
        MaterialButton button = findViewById(id);
        button.setChecked(true);
        onButtonChecked(button);
    }

    void onButtonChecked(MaterialButton checked) {
        if (!checked.isChecked()) return;
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) != checked && getChildAt(i) instanceof MaterialButton) ((MaterialButton) getChildAt(i)).setChecked(false);
        }
    }
}
