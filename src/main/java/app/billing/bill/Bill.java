package app.billing.bill;

import app.settings.WeightUnit;
import app.data.entity.WeightEntry;
import app.data.entity.WorkoutSet;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * A weight total made of one optional bar plus the plates of each side.
 */
public class Bill {

    public WorkoutSet bar;
    public List<WeightEntry> oneSide;
    public List<WeightEntry> otherSide;

    /**
     * Every part may be null and is then skipped, so an empty Bill totals BigDecimal.ZERO.
     * Example: a 2 kg bar plus plates of 0.5 and 1.5 kg gives 4.0.
     */
    public BigDecimal total() {
        BigDecimal total = BigDecimal.ZERO;
        if (bar != null) {
            // Вес в килограммах: иначе переводится множителем единицы.
            total = total.add(bar.unit.equals(WeightUnit.KILOGRAM)
                    ? bar.weight
                    : bar.weight.multiply(bar.unit.factor));
        }
        // The lists are null only when the three-argument constructor received null.
        if (oneSide != null) {
            for (WeightEntry cmp : oneSide) {
                total = total.add(cmp.getWeightKg());
            }
        }
        if (otherSide != null) {
            for (WeightEntry om : otherSide) {
                total = total.add(om.getWeightKg());
            }
        }
        return total;
    }

    /**
     * The no-argument form starts with empty mutable lists, so callers can add entries without a
     * null check.
     */
    public Bill() {
        oneSide = new ArrayList<>();
        otherSide = new ArrayList<>();
    }

    /**
     * The lists are stored by reference, so later changes by the caller show up in total().
     */
    public Bill(WorkoutSet bar, List<WeightEntry> oneSide, List<WeightEntry> otherSide) {
        this.bar = bar;
        this.oneSide = oneSide;
        this.otherSide = otherSide;
    }
}
