/*
 * The single notification the presenter sends when its bar template becomes available.
 */
package app.screens.weighthistory;

public interface WeightHistoryCallback {
    void onChanged();
}
