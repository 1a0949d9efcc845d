package app.core.main.ui.recycler.weights.row;

import app.billing.model.ChainStyle;
import app.data.entity.WorkoutSet;
import app.settings.WeightUnit;

import java.math.BigDecimal;

/**
 * A bar in the weights list: its type, weight and unit, and the stored bar when it is one.
 * usePounds tells that the user also has bars in the other unit, so the unit is always shown.
 */
public class WeightRowHeader extends WeightRow {
    public WorkoutSet workoutSet;
    public ChainStyle style;
    public BigDecimal weight;
    public WeightUnit unit;
    public boolean usePounds;

    public WeightRowHeader(WorkoutSet workoutSet) {
        // A stored bar always shows its unit. The bar is assigned only after this() delegates,
        // because that call must come first.
        this(workoutSet.barType, workoutSet.weight, workoutSet.unit, true);
        this.workoutSet = workoutSet;
    }

    public WeightRowHeader(ChainStyle style, BigDecimal weight, WeightUnit unit, boolean usePounds) {
        this.style = style;
        this.weight = weight;
        this.unit = unit;
        this.usePounds = usePounds;
    }
}
