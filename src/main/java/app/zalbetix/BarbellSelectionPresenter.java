/*
 * Presenter contract attached to a ZalbeTixView and the lifecycle: it shows bars, selects items,
 * saves and restores state, and ends loading.
 */
package app.zalbetix;

import androidx.lifecycle.LifecycleObserver;

import app.billing.Callback;
import app.scene.model.ExerciseItem;

public interface BarbellSelectionPresenter extends Callback<ZalbeTixView>, LifecycleObserver {

    void showBars(ExerciseItem barbellItem);
    void saveState();
    String getState();
    void loadJson(String jsonState);
    void selectItem2(ExerciseItem item);
    void hideLoading();
}
