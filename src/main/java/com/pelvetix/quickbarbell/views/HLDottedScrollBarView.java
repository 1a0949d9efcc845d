/*
 * Draws a vertical column of count dots centered in the view, with the 1-based currentItem drawn
 * larger and in a second color. Touch down and drag select the dot nearest the finger's y and
 * report changes to the listener. setCount and setCurrentItem change the selection from code
 * without notifying it. The size stored by onSizeChanged is shared by drawing and hit testing.
 */
package com.pelvetix.quickbarbell.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.pelvetix.apps.quickbarbell.R;

import app.util.AppUtils;
import app.billing.StyleableAttrs;

public class HLDottedScrollBarView extends View {

    public Paint dotPaint;
    public Paint selectedDotPaint;
    public int dotColor = 0xFF353535;
    public int selectedDotColor = 0xFF999999;

    public int count = 0;
    public int currentItem = 1;
    public OnCurrentItemChangedListener listener;

    public float dotSpacing = AppUtils.dpToPx(8.0f);
    public float dotRadius = AppUtils.dpToPx(4.0f);
    public float selectedDotRadius = AppUtils.dpToPx(5.0f);
    public float centerX;
    public float viewHeight;

    public HLDottedScrollBarView(Context context, AttributeSet attrs) {
        super(context, attrs, R.attr.dottedScrollBarViewStyle);
        // Styleable entry 1 sets the normal dot color and entry 0 the selected one; unset entries
        // keep the field defaults.
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, StyleableAttrs.HLDottedScrollBarView, R.attr.dottedScrollBarViewStyle, 0);
        try {
            dotColor = a.getColor(1, dotColor);
            selectedDotColor = a.getColor(0, selectedDotColor);
        } finally {
            a.recycle();
        }

        dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dotPaint.setColor(dotColor);

        selectedDotPaint = new Paint(dotPaint);
        selectedDotPaint.setColor(selectedDotColor);
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    // Selects the dot whose center is closest to the given y coordinate.
    private void setCurrent(float y) {
        int prvCurrentItem = currentItem;
        // The first dot center matches onDraw. E.g. height 100, count 3, radius 4, selected radius
        // 5 and spacing 8 give a total of 42, so the centers are 33, 45 and 57.
        float startY = (viewHeight - (2.0f * selectedDotRadius + 2.0f * (count - 1) * dotRadius + dotSpacing * (count - 1))) / 2.0f + dotRadius;
        float minDist = Math.abs(y - startY);
        currentItem = 1;
        for (int i = 1; i < count; ++i) {
            startY += 2 * dotRadius + dotSpacing;
            float current = Math.abs(y - startY);
            // Centers increase, so the distance falls until the nearest dot and then rises, and
            // the first rise ends the search. Ties go to the later dot. For y 50 the distances are
            // 17, 5, 7, so item 2 is selected.
            if (current <= minDist) {
                minDist = Math.abs(y - startY);
                currentItem += 1;
            } else {
                break;
            }
        }
        postInvalidate();
        // Fires only on a real change, so dragging within one dot sends no repeat callbacks.
        if (listener != null && prvCurrentItem != currentItem) {
            listener.onCurrentItemChanged(currentItem);
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Only one dot is enlarged, so the height counts one selected diameter, count-1 normal
        // ones and the gaps.
        float totalDotsHeight = 2 * selectedDotRadius + 2 * (count - 1) * dotRadius + dotSpacing * (count - 1);
        float startY = (viewHeight - totalDotsHeight) / 2.0f;
        for (int i = 0; i < count; i++) {
            if (i + 1 == currentItem) {
                canvas.drawCircle(centerX, startY + dotRadius, selectedDotRadius, selectedDotPaint);
            } else {
                canvas.drawCircle(centerX, startY + dotRadius, dotRadius, dotPaint);
            }
            startY += 2 * dotRadius + dotSpacing;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            // Returning true on down makes this view receive the following move events.
            case MotionEvent.ACTION_DOWN:
                setCurrent(event.getY());
                return true;
            case MotionEvent.ACTION_MOVE:
                setCurrent(event.getY());
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        centerX = w / 2.0f;
        viewHeight = h;
    }

    public void setCount(int count) {
        this.count = count;
        // Resets to the first dot without calling the listener.
        currentItem = 1;
        postInvalidate();
    }

    public void setCurrentItem(int currentItem) {
        if (this.currentItem != currentItem) {
            this.currentItem = currentItem;
            postInvalidate();
        }
    }

    public void setOnCurrentItemChangedListener(OnCurrentItemChangedListener listener) {
        this.listener = listener;
    }

    public interface OnCurrentItemChangedListener {
        void onCurrentItemChanged(int currentItem);
    }
}
