/*
 * A RecyclerView that paints a filled, rounded rectangle inside its padding as a background. The
 * fill color comes from the first styled attribute and falls back to the default field value.
 * onSizeChanged sizes the rectangle and onDraw paints it, so nothing shows until the view has a
 * size.
 */
package app.ui.recycler;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvetix.apps.quickbarbell.R;

import app.billing.StyleableAttrs;
import app.util.AppUtils;

public class RoundedRecyclerView extends RecyclerView {

    public float cornerRadius            = AppUtils.dpToPx(5.0F);
    /**
     * Packed color int that is used when the theme supplies no color.
     */
    public int paintColor                = -15395563;
    public RectF bounds;
    public Paint paint;
    public RoundedRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs,R.attr.customRecyclerViewStyle);
    }

    public RoundedRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, StyleableAttrs.HLCustomRecyclerView, defStyleAttr, 0);
        try {
            // Index 0 of the styled attributes is the background fill; the subclass reads index 1
            // for its line color.
            paintColor = typedArray.getColor(0, paintColor);
        } finally {
            // The TypedArray is recycled even if reading the color throws.
            typedArray.recycle();
        }

        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.paint.setColor(paintColor);
        bounds = new RectF();
    }

    @Override
    public void onDraw(Canvas canvas) {
        canvas.drawRoundRect(bounds, cornerRadius, cornerRadius, paint);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The rect lies inside the padding: with w 100, left 10 and right 10 padding, it spans 10
        // to 90.
        bounds.set(getPaddingLeft(),
                getPaddingTop(),
                w - getPaddingRight(),
                h - getPaddingBottom());
    }
}
