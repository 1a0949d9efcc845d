/*
 * Operations the weight history screen calls on its presenter, in addition to the view hand-off
 * inherited from Callback.
 */
package app.screens.weighthistory;

import androidx.annotation.Nullable;

import app.billing.Callback;
import app.data.entity.WorkoutRecord;

import java.util.List;

public interface WeightHistoryPresenterContract extends Callback<WeightHistoryView> {

    void sync();
    String getXml();
    void loadFromXml(String xml);
    void refreshView();
    void setItems(List<WorkoutRecord> items);
    void setChangeListener(@Nullable WeightHistoryCallback callback);
}
