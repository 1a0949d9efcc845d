package com.google.android.material.shape;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.pelvetix.apps.quickbarbell.R;

/** Stand-in for material's ShapeAppearanceModel: the corner size of a shape, read from a style. */
public class ShapeAppearanceModel {
    public final float cornerSize;

    public ShapeAppearanceModel(float cornerSize) {
        this.cornerSize = cornerSize;
    }

    /** A builder with the corner size of the given style. */
    public static Builder builder(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        TypedArray array = context.obtainStyledAttributes(attrs, new int[]{R.attr.cornerSize}, defStyleAttr, defStyleRes);
        try {
            return new Builder(array.getDimension(0, 0f));
        } finally {
            array.recycle();
        }
    }

    public static class Builder {
        private final float cornerSize;

        Builder(float cornerSize) {
            this.cornerSize = cornerSize;
        }

        /** Builds the model. */
        public ShapeAppearanceModel build() {
            return new ShapeAppearanceModel(cornerSize);
        }
    }
}
