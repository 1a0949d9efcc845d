/*
 * Forwards each refresh from the weights presenter to ShowWeightsActivity.onWeightsReady, so the
 * activity can serve as the presenter's listener.
 */
package app.weights.screen;

import com.pelvetix.quickbarbell.screens.showweights.ShowWeightsActivity;

public final class WeightsListenerAdapter implements WeightsListener {

    public final ShowWeightsActivity activity;

    public WeightsListenerAdapter(ShowWeightsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void refresh() {
        activity.onWeightsReady();
    }
}
