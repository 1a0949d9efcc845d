/*
 * Notified after the weights presenter finishes building its rows.
 */
package app.weights.screen;

public interface WeightsListener {

    void refresh();
}
