package com.google.android.material.shape;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;

/** Stand-in for material's MaterialShapeDrawable: a shape filled with the theme's background colour, its corners from its model. */
public class MaterialShapeDrawable extends GradientDrawable {
    public final MaterialShapeDrawableState drawableState = new MaterialShapeDrawableState();

    /** A drawable in the theme's background colour. */
    public static MaterialShapeDrawable createWithElevationOverlay(Context context, float elevation) {
        MaterialShapeDrawable drawable = new MaterialShapeDrawable();
        TypedArray array = context.obtainStyledAttributes(new int[]{android.R.attr.colorBackground});
        drawable.setColor(array.getColor(0, 0xFFFFFFFF));
        array.recycle();
        return drawable;
    }

    @Override
    public void invalidateSelf() {
        ShapeAppearanceModel model = drawableState.shapeAppearanceModel;
        if (model != null && getCornerRadius() != model.cornerSize) {
            setCornerRadius(model.cornerSize);
        }
        super.invalidateSelf();
    }

    /** The drawable's state: its shape model. */
    public static class MaterialShapeDrawableState {
        public ShapeAppearanceModel shapeAppearanceModel;
    }
}
