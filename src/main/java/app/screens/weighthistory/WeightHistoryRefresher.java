package app.screens.weighthistory;

import c.t.d.z;

import com.pelvetix.quickbarbell.screens.weighthistory.WeightHistoryActivity;

/**
 * Pushes the activity's current list into the presenter whenever b is called.
 */
public class WeightHistoryRefresher extends z.b_2 {
    public final WeightHistoryActivity activity;

    @Override
    public void b() {
        // Reads both the presenter and items from the activity at call time, so both must exist by
        // then.
        activity.presenter.setItems(this.activity.getItems());
    }

    public WeightHistoryRefresher(WeightHistoryActivity activity) {
        this.activity = activity;
    }
}
