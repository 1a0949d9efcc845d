/*
 * Display side of the unit screen: shows a given WeightUnit, or nothing.
 */
package app.jalvetec;

import app.settings.WeightUnit;

public interface SystemUnitView {
    void showUnit(WeightUnit weightUnit);
    void showNothing();
}
