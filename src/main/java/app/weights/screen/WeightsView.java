/*
 * Screen surface the presenter fills with summary text and the weight set.
 */
package app.weights.screen;

import app.billing.bill.Bill;

public interface WeightsView {

    void showWeightSet(Bill weightSet);

    void showSummary(String title, String subtitle);
}
