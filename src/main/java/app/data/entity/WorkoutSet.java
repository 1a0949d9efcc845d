/*
 * Describes one bar: its ChainStyle, its own weight and unit.
 */
package app.data.entity;

import app.billing.model.ChainStyle;
import app.settings.WeightUnit;

import java.math.BigDecimal;
import java.util.Objects;

public class WorkoutSet {

    public long id;

    public WorkoutSet(ChainStyle barType, BigDecimal weight, WeightUnit unit) {
        this.barType = barType;
        this.weight = weight;
        this.unit = unit;
    }

    public WorkoutSet() {

    }

    public BigDecimal weight;

    public WeightUnit unit;

    public ChainStyle barType;

    /**
     * The id is left out, so an unsaved set and a stored one with the same weight, unit and style
     * count as equal; weight uses scale-sensitive BigDecimal.equals.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof WorkoutSet)) return false;
        WorkoutSet barSet = (WorkoutSet) o;
        return (weight == barSet.weight || (weight != null && weight.equals(barSet.weight))) &&
               (unit == barSet.unit) &&
               (barType == barSet.barType);
    }

    @Override
    public int hashCode() {
        return Objects.hash(weight, unit, barType);
    }
}
