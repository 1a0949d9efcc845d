/*
 * Plain weight-plus-unit value that can report itself in kilograms. Equality and hashing use only
 * weight and unit, so two entries differing only in sequence are equal; BigDecimal.equals is
 * scale-sensitive, so 5 and 5.0 are not equal.
 */
package app.data.entity;

import app.settings.WeightUnit;

import java.math.BigDecimal;
import java.util.Objects;

public class WeightEntry {

    /**
     * Multiplies by the unit's kilogram factor, e.g. 10 POUND gives 10 × 0.453592 = 4.53592; unit
     * and weight must be set or this throws.
     */
    public BigDecimal getWeightKg() {
       return unit.equals(WeightUnit.KILOGRAM) ? weight : weight.multiply(unit.factor);
    }

    public long sequence;

    public BigDecimal weight;

    public WeightUnit unit;

    public WeightEntry() {

    }

    public WeightEntry(BigDecimal weight, WeightUnit unit) {
        this.weight = weight;
        this.unit = unit;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof WeightEntry)) return false;
        WeightEntry setEntry = (WeightEntry) o;
        return (weight == setEntry.weight || (weight != null && weight.equals(setEntry.weight))) &&
                (unit == setEntry.unit);
    }

    @Override
    public int hashCode() {
        return Objects.hash(weight, unit);
    }
}
