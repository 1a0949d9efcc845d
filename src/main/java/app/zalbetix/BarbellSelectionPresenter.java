package app.zalbetix;

import c.o.i_2;

import app.billing.Callback;
import app.scene.model.ExerciseItem;

/**
 * Handles the barbell selection list and saving its state.
 */
public interface BarbellSelectionPresenter extends Callback<ZalbeTixView>, i_2 {

    void showBars(ExerciseItem barbellItem);
    void saveState();
    String getState();
    void loadJson(String jsonState);
    void selectItem2(ExerciseItem item);
    void hideLoading();
}
