/*
 * Draws an outlined circle with a plus sign inside the view's padded content area, in one stroke
 * color. The constructor reads stroke width and color from styled attributes, falling back to 2dp
 * and grey, and builds the single Paint. onSizeChanged computes the content size, center and
 * radius that onDraw uses, so a draw before the first size change uses zeros.
 */
package com.pelvetix.quickbarbell.views.recyclerview.memoryview.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.ColorInt;

import com.pelvetix.apps.quickbarbell.R;

import app.billing.StyleableAttrs;

/**
 * Специальная иконка - дополнительный блин, круг со знаком "+".
 */
public class HLAddWeightView extends View {

    /**
     * Converts 2dp to pixels for the display density and truncates it to an int, so a density of
     * 3.0 gives 6px.
     */
    public int strokeWidth = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2,
            getResources().getDisplayMetrics());

    public Paint paint;

    @ColorInt
    public int strokeColor = 0xFFACACAC;

    public int contentHeight;

    public int contentWidth;

    /**
     * Each arm of the plus stops this far inside the content edge.
     */
    public int lineInset = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20,
            getResources().getDisplayMetrics());
    public int centerX;

    public int centerY;

    public int radius;

    public HLAddWeightView(Context context, AttributeSet attrs) {
        super(context, attrs, R.attr.addWeightViewStyle);
        // Values set in the layout take precedence, then the theme's addWeightViewStyle, then the
        // field defaults given below.
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, StyleableAttrs.HLAddWeightView, R.attr.addWeightViewStyle, 0);
        try {
            // index 1: stroke width, index 0: stroke color
            strokeWidth = (int)a.getDimension(1, strokeWidth);
            strokeColor = a.getColor(0, strokeColor);
        } finally {
            // Recycled in finally so the TypedArray is returned even if reading an attribute
            // throws.
            a.recycle();
        }

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(strokeColor);
        paint.setStrokeWidth(strokeWidth);
        paint.setStyle(Paint.Style.STROKE);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawCircle(centerX, centerY, radius, paint);
        // With a content width of 100 and an inset of 20, the horizontal arm runs from centerX-30
        // to centerX+30.
        canvas.drawLine(centerX - contentWidth / 2.f + lineInset, centerY, centerX + contentWidth / 2.f - lineInset, centerY, paint);
        canvas.drawLine(centerX, centerY - contentHeight / 2.f + lineInset, centerX, centerY + contentHeight / 2.f - lineInset, paint);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        contentWidth = w - getPaddingLeft() - getPaddingRight();
        contentHeight = h - getPaddingTop() - getPaddingBottom();
        // The stroke is centered on the circle's path, so subtracting half its width keeps it
        // inside the content. With 100x80 content and a 6px stroke, the radius is 40-3 = 37.
        radius = Math.min(contentWidth, contentHeight) / 2 - strokeWidth / 2;
        // Integer division, so an odd width puts the center half a pixel left of true center.
        centerX = getPaddingLeft() + contentWidth / 2;
        centerY = getPaddingTop() + contentHeight / 2;
    }


}
