/*
 * Display operations the weight history presenter drives, from list updates to the empty, content
 * and saved states.
 */
package app.screens.weighthistory;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import app.data.entity.WorkoutRecord;

import java.util.List;

public interface WeightHistoryView {
    void setHasItems(boolean b);

    /**
     * Supplies the owner that the presenter observes record updates against.
     */
    LifecycleOwner getLifecycle();

    void setName(String name);

    void clearView();

    void showContent();

    void showEmptyView();

    @NonNull List<WorkoutRecord> getItems();

    void setShowAddButton(boolean b);

    void updateList(List<WorkoutRecord> list);

    void showSaved();
}
