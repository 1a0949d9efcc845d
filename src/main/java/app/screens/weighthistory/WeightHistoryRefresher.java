package app.screens.weighthistory;

import androidx.recyclerview.selection.SelectionTracker.SelectionObserver;

import com.pelvetix.quickbarbell.screens.weighthistory.WeightHistoryActivity;

/**
 * Pushes the activity's current list into the presenter whenever the selection changes.
 */
public class WeightHistoryRefresher extends SelectionObserver {
    public final WeightHistoryActivity activity;

    @Override
    public void onSelectionChanged() {
        // Reads both the presenter and items from the activity at call time, so both must exist by
        // then.
        activity.presenter.setItems(this.activity.getItems());
    }

    public WeightHistoryRefresher(WeightHistoryActivity activity) {
        this.activity = activity;
    }
}
