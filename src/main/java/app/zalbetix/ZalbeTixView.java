/*
 * Display contract for the ZalbeTix screen: it lists, selects and removes ExerciseItems, takes a
 * StateDto category and a WorkoutSet, toggles the list, button and loading indicator, and exposes
 * a LifecycleOwner.
 */
package app.zalbetix;

import androidx.lifecycle.LifecycleOwner;

import app.bar.data.entity.StateDto;
import app.data.entity.WorkoutSet;
import app.scene.model.ExerciseItem;

import java.util.List;

public interface ZalbeTixView {

    void navigateBack();
    void selectItem(ExerciseItem item);

    void setCategory(StateDto category);

    void setUnit(WorkoutSet unit);

    void showItems(List<ExerciseItem> itemList);

    void setListVisible(boolean visible);

    void removeItem(ExerciseItem barbellItem);

    void setButtonEnabled(boolean enabled);

    LifecycleOwner getState();

    void showLoading();

    void hideLoading();
}
