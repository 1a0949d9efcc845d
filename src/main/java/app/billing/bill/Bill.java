package app.billing.bill;

import app.settings.WeightUnit;
import app.data.entity.WeightEntry;
import app.data.entity.WorkoutSet;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * A weight total made of one optional main item plus two optional lists of entries.
 */
public class Bill {

    public WorkoutSet item;
    public List<WeightEntry> components;
    public List<WeightEntry> fees;

    /**
     * Every part may be null and is then skipped, so an empty Bill totals BigDecimal.ZERO.
     * Example: 2 kg item plus entries of 0.5 and 1.5 kg gives 4.0.
     */
    public BigDecimal total() {
        BigDecimal total = BigDecimal.ZERO;
        if (item != null) {
            // Вес в килограммах: иначе переводится множителем единицы.
            total = total.add(item.unit.equals(WeightUnit.KILOGRAM)
                    ? item.weight
                    : item.weight.multiply(item.unit.factor));
        }
        // The lists are null only when the three-argument constructor received null.
        if (components != null) {
            for (WeightEntry cmp : components) {
                total = total.add(cmp.getWeightKg());
            }
        }
        if (fees != null) {
            for (WeightEntry om : fees) {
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
        components = new ArrayList<>();
        fees = new ArrayList<>();
    }

    /**
     * The lists are stored by reference, so later changes by the caller show up in total().
     */
    public Bill(WorkoutSet item, List<WeightEntry> components, List<WeightEntry> fees) {
        this.item = item;
        this.components = components;
        this.fees = fees;
    }
}
