/*
 * Adds a dashed vertical line at 60% of the width to the rounded list, and the dashes slide as the
 * list scrolls. The scroll listener adds up vertical scroll in scrollOffset. onDraw paints the
 * rounded background again and then draws the line, starting one dash period above the top,
 * shifted by the offset modulo that period.
 */
package app.ui.recycler;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvetix.apps.quickbarbell.R;

import app.billing.StyleableAttrs;
import app.util.AppUtils;

public class ScrollLineRecyclerView extends RoundedRecyclerView {

    public float   strokeWidth             = AppUtils.dpToPx(2.0F);
    public float   dashPeriod              = AppUtils.dpToPx(15.0F);
    public float   scrollOffset;

    public Path    path;
    public Paint   linePaint;
    public int lineColor                   = -12171706;

    public ScrollLineRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs,R.attr.customRecyclerViewStyle);
    }

    public ScrollLineRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context,attrs,defStyleAttr);

        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, StyleableAttrs.HLCustomRecyclerView, defStyleAttr, 0);
        try {
            lineColor = typedArray.getColor(1, lineColor);
        } finally {
            typedArray.recycle();
        }

        path = new Path();

        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        linePaint.setColor(lineColor);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(strokeWidth);
        linePaint.setStrokeCap(Paint.Cap.ROUND);
        // A 10 dp dash plus a 5 dp gap equals dashPeriod (15 dp), so shifting the start by a whole
        // period gives the same pattern.
        linePaint.setPathEffect(new DashPathEffect(new float[] { AppUtils.dpToPx(10), AppUtils.dpToPx(5)}, 0));

        this.addOnScrollListener(new ScrollListener());
    }

    @Override
    public void onDraw(Canvas canvas) {
        canvas.drawRoundRect(bounds, cornerRadius, cornerRadius, paint);

        path.reset();
        // With a dashPeriod of 15 px and scrollOffset 40, offset is 10 and the line starts at -25.
        // Java's remainder keeps the sign, so a scrollOffset of -40 gives -10 and a start at -5.
        float offset = scrollOffset % dashPeriod;

        path.moveTo(this.getWidth() * 0.6f, -dashPeriod - offset);
        path.lineTo(this.getWidth() * 0.6f, this.getHeight());
        canvas.drawPath(path, linePaint);
    }

    public class ScrollListener extends RecyclerView.OnScrollListener {

        public ScrollListener() {
            super();
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            // Only dy is added. The total is never reset or clamped, and the modulo in onDraw
            // keeps it usable.
            scrollOffset += dy;

        }
    }
}
