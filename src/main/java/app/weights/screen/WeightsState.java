/*
 * Mutable data notifyReady fills: unit and half-step flags, the chosen weight set, and the header
 * and item rows.
 */
package app.weights.screen;

import app.billing.bill.Bill;
import app.core.main.ui.recycler.weights.row.WeightRow;

import java.util.ArrayList;
import java.util.List;

public class WeightsState {

    public boolean usePounds;
    public boolean showHalves;
    public Bill barSet;

    public List<WeightRow> rows = new ArrayList<>();
}
