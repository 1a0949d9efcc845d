package com.google.android.material.card;

import android.content.Context;
import android.util.AttributeSet;

/** Stand-in for material's MaterialCardView, as the platform's android.widget.FrameLayout. */
public class MaterialCardView extends android.widget.FrameLayout {
    public MaterialCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCardBackgroundColor(int color) {
        setBackgroundColor(color);
    }
}
