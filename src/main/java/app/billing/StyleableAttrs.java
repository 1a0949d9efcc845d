package app.billing;

import com.pelvetix.apps.quickbarbell.R;

/**
 * The styleable attribute arrays of the app's views and scenes, read by index with
 * obtainStyledAttributes. Each array must be in ascending id order: res/values/public.xml pins
 * the attr ids in the order they appear here. An id of 0 marks an index that no caller reads.
 */
public final class StyleableAttrs {
    public static final int[] AssembledBarPreviewView = {R.attr.barColor};
    public static final int[] AssembledBarScene = {R.attr.barColor};
    public static final int[] AssembledBarCardScene = {R.attr.barTint, R.attr.diskColor, R.attr.cardColor};
    public static final int[] SelectBarCardScene = {R.attr.cardTextColor, R.attr.highlightColor};
    public static final int[] HLDottedScrollBarView = {R.attr.selectedDotColor, R.attr.dotColor};
    public static final int[] HLCustomRecyclerView = {R.attr.paintColor, R.attr.lineColor};
    public static final int[] ShopDialog = {R.attr.cornerSize};
    /**
     * These are read by index 0 to 5 in this order, so reordering them breaks both the pinned ids
     * and the readers.
     */
    public static final int[] HLBalanceView = {R.attr.balanceTextSize, R.attr.balanceText, R.attr.balanceColor,
            R.attr.balanceFont, R.attr.balancePadding, R.attr.balanceStrokeWidth};
    public static final int[] HLBarView = {R.attr.barColor};
    /**
     * The zero slots keep innerStrokeColor at index 2 and strokeColor at index 3. Removing them
     * would shift what each index reads.
     */
    public static final int[] HLDiskView = {0, 0, R.attr.innerStrokeColor, R.attr.strokeColor};
    public static final int[] HLAddWeightView = {R.attr.strokeColor, R.attr.strokeWidth};
}
