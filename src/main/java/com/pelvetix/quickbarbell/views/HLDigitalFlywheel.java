package com.pelvetix.quickbarbell.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/**
 * One digit dial (0 to 9) of a number: each tap turns it on by one, from 9 round to 0.
 */
public class HLDigitalFlywheel extends TextView {

    public HLDigitalFlywheel(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setValue(0);
        // Each tap adds one, and 9 wraps round to 0.
        setOnClickListener(view -> setValue((getValue() + 1) % 10));
    }

    public int getValue() {
        String text = getText().toString().trim();
        // Reads the last character, so "7" gives 7; empty text gives 0.
        return text.isEmpty() ? 0 : Character.digit(text.charAt(text.length() - 1), 10);
    }

    public void setValue(int value) {
        // Values outside 0 to 9 are clamped, so 12 shows 9.
        setText(Integer.toString(Math.max(0, Math.min(9, value))));
    }
}
