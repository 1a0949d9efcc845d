/*
 * Draws one bar drawable, chosen by barType, stretched over the view and tinted by a color filter
 * built from the styled bar color. The constructor reads the color and builds the filter once, so
 * the tint is fixed for the view's life. setBarType swaps the picture and schedules a redraw.
 * Measuring asks for at least 140 by 89 dp.
 */
package com.pelvetix.quickbarbell.views.recyclerview.weightslist.views;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.LightingColorFilter;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import com.pelvetix.apps.quickbarbell.R;

import app.util.AppUtils;
import app.billing.StyleableAttrs;
import app.billing.model.ChainStyle;

public class HLBarView extends View {

    public ChainStyle barType;
    /**
     * This is the fallback when the style gives no color. Used as the filter's add color, it
     * pushes every channel to 255 and turns the bar fully white while keeping its alpha.
     */
    public int barColor = 0x00ffffff;
    /**
     * The filter is built once in the constructor, so later writes to barColor do not reach it.
     */
    public ColorFilter colorFilter;

    public HLBarView(Context context, AttributeSet attrs) {
        super(context, attrs, R.attr.barViewStyle);

        // чтение стилей
        final Resources.Theme theme = context.getTheme();
        int[] xmlattrs = StyleableAttrs.HLBarView;
        final TypedArray a = theme.obtainStyledAttributes(attrs, xmlattrs, R.attr.barViewStyle, 0);
        try {
            // Index 0 is the first attribute of StyleableAttrs.HLBarView. Recycling in finally
            // releases the TypedArray even if reading throws.
            barColor = a.getColor(0, barColor);
        } finally {
            a.recycle();
        }

        this.barType = ChainStyle.STRAIGHT;
        // Multiplying by white keeps each source channel, and adding barColor raises it, clamped
        // at 255. For example, an add color of 0x00400000 lifts red by 64.
        colorFilter = new LightingColorFilter(0x00FFFFFF, barColor);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        final Resources resources = getResources();

        int barResId;
        // Each bar type has its drawable; any other type throws during drawing.
        switch (barType) {
            case STRAIGHT:
                barResId = R.drawable.flat_bar_2;
                break;
            case CURLY:
                barResId = R.drawable.ez_bar_2;
                break;
            case DUMBBELL:
                barResId = R.drawable.dumbbell_bar_2;
                break;
            case DOUBLE_DUMBBELL:
                barResId = R.drawable.double_dumbbell_bar_2;
                break;
            default:
                throw new RuntimeException("BarType " + barType.name() + " is not supported");
        }

        // The drawable is fetched from resources on every draw. It is then tinted and stretched to
        // the full view size without keeping its aspect ratio.
        Drawable barDrawable = resources.getDrawable(barResId);
        barDrawable.setColorFilter(colorFilter);
        barDrawable.setBounds(0, 0, getWidth(), getHeight());
        barDrawable.draw(canvas);
    }

    @Override
    public int getSuggestedMinimumWidth() {
        return AppUtils.dpToPx(140f);
    }

    @Override
    public int getSuggestedMinimumHeight() {
        return AppUtils.dpToPx(89f);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Under EXACTLY the parent's size wins. Under AT_MOST the result is the smaller of the
        // minimum and the limit. Under UNSPECIFIED the minimum itself is used.
        int w = resolveSizeAndState(getSuggestedMinimumWidth(), widthMeasureSpec, 0);
        int h = resolveSizeAndState(getSuggestedMinimumHeight(), heightMeasureSpec, 0);
        setMeasuredDimension(w, h);
    }

    /**
     * This only redraws and requests no new layout, because the bar's size does not depend on its
     * type. postInvalidate may be called from outside the UI thread.
     */
    public void setBarType(ChainStyle barType) {
        this.barType = barType;
        postInvalidate();
    }
}
