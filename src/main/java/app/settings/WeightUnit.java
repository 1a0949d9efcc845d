/*
 * Weight units with the kilograms per unit, a display label and a default bar weight in that unit.
 */
package app.settings;

import java.math.BigDecimal;

public enum WeightUnit {
    /**
     * The declaration order sets the ordinal, which UnitByIndex uses as a list position.
     */
    KILOGRAM(BigDecimal.ONE, "kg", BigDecimal.valueOf(50)),
    POUND(new BigDecimal("0.453592"), "lb", BigDecimal.valueOf(110));

    public BigDecimal factor;
    public String label;
    public BigDecimal defaultBarWeight;

    WeightUnit(BigDecimal factor, String label, BigDecimal defaultBarWeight) {
        this.factor = factor;
        this.label = label;
        this.defaultBarWeight = defaultBarWeight;
    }
}
