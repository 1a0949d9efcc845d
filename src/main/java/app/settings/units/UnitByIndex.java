/*
 * Maps list positions to WeightUnit by ordinal: 0 is KILOGRAM, 1 is POUND.
 */
package app.settings.units;

import app.settings.WeightUnit;

public class UnitByIndex {

    public WeightUnit unitAt(int index) {
        // An index outside 0 to 1 throws ArrayIndexOutOfBoundsException.
        return WeightUnit.values()[index];
    }

    public int indexOf(WeightUnit unit) {
        return unit.ordinal();
    }
}
