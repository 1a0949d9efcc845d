/*
 * Draws a weight disk as concentric circles whose outer diameter grows linearly with weightInKg.
 * computeDiameter maps the weight to dp. Measuring uses that value as the minimum size, and
 * onSizeChanged turns it into radius. onDraw combines radius with innerRadius and strokeWidth to
 * paint five layered circles. setWeightInKg requests a new layout and a redraw so these steps run
 * again.
 */
package com.pelvetix.quickbarbell.views.recyclerview.weightslist.views;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.pelvetix.apps.quickbarbell.R;

import app.util.AppUtils;
import app.billing.StyleableAttrs;

public class HLDiskView extends View {

    public static final float DEFAULT_STROKE_WIDTH = AppUtils.dpToPx(3f);

    public float weightInKg = 50;
    public int fillColor = 0xFFDDDDDD;
    public int strokeColor = 0xFF7C7C7C;
    public int innerFillColor = 0xFFBBBBBB;
    public int innerStrokeColor = 0xFF151515;
    public float innerRadius = AppUtils.dpToPx(8f);
    /**
     * This value goes to paint only in the constructor, so a later change moves the circle insets
     * but not the stroke thickness.
     */
    public float strokeWidth = DEFAULT_STROKE_WIDTH;
    /**
     * Outer radius in px, set only in onSizeChanged and zero before the first layout.
     */
    public float radius;

    public Paint paint;

    public HLDiskView(Context context, AttributeSet attrs) {
        super(context, attrs, R.attr.diskViewStyle);

        // чтение стилей
        final Resources.Theme theme = context.getTheme();
        int[] xmlattrs = StyleableAttrs.HLDiskView;
        final TypedArray a = theme.obtainStyledAttributes(attrs, xmlattrs, R.attr.diskViewStyle, 0);
        try {
            // Indices 3 and 2 of StyleableAttrs.HLDiskView supply the two stroke colors. The fill
            // colors are not read from the style.
            strokeColor = a.getColor(3, strokeColor);
            innerStrokeColor = a.getColor(2, innerStrokeColor);
        } finally {
            a.recycle();
        }

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStrokeWidth(strokeWidth);
    }

    @Override
    public int getSuggestedMinimumWidth() {
        return AppUtils.dpToPx(computeDiameter());
    }

    /**
     * Высчитывает диаметр диска в dp в зависимости от веса диска.
     */
    public final float computeDiameter() {
        float minWeight = 0.25f;
        float maxWeight = 50f;
        float minDiameterInDp = 40f;
        float maxDiameterInDp = 120f;
        // Every weight at or below 0.5 kg maps to 0.25, giving about 40.4 dp. For example, 20 kg
        // gives 19.75 / 49.75 * 80 + 40 ≈ 71.8 dp, and 50 kg gives 120 dp. Heavier weights go past
        // 120 dp with no cap.
        float weight = Math.max(weightInKg - minWeight, minWeight);
        return weight / (maxWeight - minWeight) * (maxDiameterInDp - minDiameterInDp) +
                minDiameterInDp;
    }

    @Override
    public int getSuggestedMinimumHeight() {
        // Height adds the vertical padding, while the width above adds none.
        return AppUtils.dpToPx(computeDiameter()) + getPaddingTop() + getPaddingBottom();
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The radius comes from the weight, not from w or h, so a view laid out larger than its
        // minimum still draws the weight-sized disk, centered. The radius follows a new weight
        // only when the view's size changes.
        radius = AppUtils.dpToPx(computeDiameter()) / 2f;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int w = resolveSizeAndState(getSuggestedMinimumWidth(), widthMeasureSpec, 0);
        int h = resolveSizeAndState(getSuggestedMinimumHeight(), heightMeasureSpec, 0);
        setMeasuredDimension(w, h);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(strokeColor);
        // A stroke is centered on its path, so insetting by half the width keeps the outer ring
        // inside radius.
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius - strokeWidth * 0.5f, paint);

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(fillColor);
        // The edge of this fill meets the outer stroke's inner edge.
        canvas.drawCircle(
                getWidth() / 2f, getHeight() / 2f, radius - strokeWidth,
                paint
        );

        paint.setColor(innerFillColor);
        // The inner ring lies halfway between the hole and the rim. For example, radius 60 px and
        // innerRadius 20 px give 40 px.
        canvas.drawCircle(
                getWidth() / 2f, getHeight() / 2f, innerRadius + (radius - innerRadius) * 0.5f,
                paint
        );

        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(strokeColor);
        // Outlines the hole with the same stroke color as the rim.
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, innerRadius, paint);

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(innerStrokeColor);
        // The hole fill stops at the hole stroke's inner edge, so the whole stroke stays visible.
        // It is drawn last, so it covers the ring fill beneath.
        canvas.drawCircle(
                getWidth() / 2f, getHeight() / 2f, innerRadius - strokeWidth * 0.5f,
                paint
        );
    }

    /**
     * Устанавливает вес диска
     *
     * @param weightInKg вес диска в килограммах
     */
    public void setWeightInKg(float weightInKg) {
        this.weightInKg = weightInKg;
        // requestLayout re-measures for the new diameter, and onSizeChanged recomputes radius only
        // if the size changes. postInvalidate then redraws.
        requestLayout();
        postInvalidate();
    }
}
