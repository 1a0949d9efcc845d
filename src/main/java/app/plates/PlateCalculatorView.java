/*
 * Operations the plate screen calls on its presenter: setters for the input state, calculate and
 * add actions, a string state round trip through serialize and restore, and access to the shared
 * list adapter.
 */
package app.plates;

import app.billing.Callback;
import app.settings.WeightUnit;
import app.core.main.ui.recycler.weights.WeightListView;
import app.core.main.ui.recycler.weights.row.WeightRowItem;

import java.math.BigDecimal;

public interface PlateCalculatorView extends Callback<PlateSetScreen> {

    void setWeight(BigDecimal weight);

    void setCount(int count);

    void setUnit(WeightUnit unit);

    void calculate();

    void addPlates();

    void applySet(WeightRowItem set);

    String serialize();

    void restore(String state);

    WeightListView getAdapter();

    void refreshCount();
}
