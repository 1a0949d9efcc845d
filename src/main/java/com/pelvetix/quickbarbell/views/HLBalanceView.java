/*
 * Draws a stroked circle with a single line of text centred in it, both in the same colour. The
 * constructor reads the styled attributes, builds the two paints and measures the text once.
 * onMeasure asks for a square whose side covers the larger text dimension plus stroke and padding
 * on both sides, or the suggested minimum if that is larger. updatePositions stores the circle and
 * text coordinates that onDraw uses; it runs after each size change and after setText.
 */
package com.pelvetix.quickbarbell.views;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.res.ResourcesCompat;

import com.pelvetix.apps.quickbarbell.R;

import app.billing.StyleableAttrs;
import app.util.AppUtils;

public class HLBalanceView extends View {

  public static final int DEFAULT_STROKE_WIDTH = AppUtils.dpToPx(4);
  public static final int DEFAULT_PADDING = AppUtils.dpToPx(16);

  public String text = "999";
  public int color = 0xFFEBEBEB;
  public int typefaceResId = -1;
  public float textSize = 50 * Resources.getSystem().getDisplayMetrics().scaledDensity;
  public Rect textBounds = new Rect();
  public int strokeWidth = DEFAULT_STROKE_WIDTH;
  public int padding = DEFAULT_PADDING;

  /**
   * These stay zero until onSizeChanged or setText has run.
   */
  public int centerX;
  public int centerY;
  public int radius;
  public int textX;
  public int textY;

  public Paint circlePaint;
  public Paint textPaint;

  public HLBalanceView(Context context, AttributeSet defStyleAttrs) {
    super(context, defStyleAttrs, R.attr.balanceViewStyle);

    TypedArray a =
        context
            .getTheme()
            .obtainStyledAttributes(
                defStyleAttrs, StyleableAttrs.HLBalanceView, R.attr.balanceViewStyle, 0);

    try {
      // Each index reads the attribute assigned just below it: 0 text size, 1 text, 2 colour, 3
      // typeface, 4 padding, 5 stroke width.
      String propertyText = a.getString(1);
      // A missing text attribute gives null, so the default "999" is kept.
      text = AppUtils.firstNonNull(new String[] {propertyText, text});
      color = a.getColor(2, color);
      typefaceResId = a.getResourceId(3, typefaceResId);
      textSize = a.getDimension(0, textSize);
      strokeWidth = (int) a.getDimension(5, strokeWidth);
      padding = (int) a.getDimension(4, padding);
    } finally {
      // The finally block recycles the TypedArray even when reading it throws.
      a.recycle();
    }

    // Text
    textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    textPaint.setColor(color);
    textPaint.setTextSize(textSize);
    // -1 means no font attribute was set, so the paint's default typeface stays.
    if (typefaceResId != -1) {
      textPaint.setTypeface(ResourcesCompat.getFont(getContext(), typefaceResId));
    }
    textPaint.getTextBounds(text, 0, text.length(), textBounds);

    // Circle
    circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    circlePaint.setColor(color);
    circlePaint.setStrokeWidth(strokeWidth);
    circlePaint.setStyle(Paint.Style.STROKE);
  }

  private int getMinHeight() {
    return getSize() + getPaddingTop() + getPaddingBottom();
  }

  private int getMinWidth() {
    return getSize() + getPaddingLeft() + getPaddingRight();
  }

  private int getSize() {
    // For example, 60x40 text bounds with stroke 8 and padding 32 give 60 + 2*(8+32) = 140.
    int size = Math.max(textBounds.width(), textBounds.height()) + 2 * (strokeWidth + padding);
    int suggestedSize = getSuggestedSize();
    return Math.max(size, suggestedSize);
  }

  private int getSuggestedSize() {
    int suggestedMinimumHeight = getSuggestedMinimumHeight();
    int suggestedMinimumWidth = getSuggestedMinimumWidth();
    return Math.max(suggestedMinimumHeight, suggestedMinimumWidth);
  }

  public final void updatePositions() {
    int size = getSize();
    // The centre comes from getSize, not from the assigned width and height, so extra space from
    // the parent is left empty.
    centerX = (int) (size * 0.5 + getPaddingLeft());
    centerY = (int) (size * 0.5 + getPaddingTop());
    // The stroke is centred on the circle's path. With size 140 and stroke 8 the radius is 66, so
    // the outer edge reaches 70, half the size.
    radius = (int) ((size - strokeWidth) * 0.5);
    textX = (int) (centerX - textBounds.width() * 0.5);
    // Half the text height is added below the centre to get the baseline, which centres the text
    // vertically.
    textY = (int) (centerY + textBounds.height() * 0.5);
  }

  @Override
  public void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    canvas.drawCircle(centerX, centerY, radius, circlePaint);
    canvas.drawText(text, textX, textY, textPaint);
  }

  @Override
  public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    setMeasuredDimension(
        resolveSizeAndState(getMinWidth(), widthMeasureSpec, 0),
        resolveSizeAndState(getMinHeight(), heightMeasureSpec, 0));
  }

  @Override
  public void onSizeChanged(int w, int h, int oldw, int oldh) {
    super.onSizeChanged(w, h, oldw, oldh);
    updatePositions();
  }

  public void setText(String newText) {
    // A null argument becomes "", so getTextBounds always receives a string.
    text = AppUtils.firstNonNull(new String[] {newText, ""});
    textPaint.getTextBounds(text, 0, text.length(), textBounds);
    updatePositions();
    invalidate();
    // The measured size depends on the text bounds, so the view must be measured again.
    requestLayout();
  }
}
