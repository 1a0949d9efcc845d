/*
 * Operations the add-bar screen calls: choosing bar type, weight and unit, adding a bar, saving
 * and restoring that input as a string, and showing, editing or deleting history. Through
 * Callback, the presenter receives its AddBarView.
 */
package app.bar.viewmodel.add;

import app.billing.Callback;
import app.billing.model.ChainStyle;
import app.settings.WeightUnit;
import app.core.main.ui.recycler.weights.WeightListView;
import app.scene.model.ResourceItem;

import java.math.BigDecimal;

public interface AddBarPresenter extends Callback<AddBarView> {
    void selectDisc(ResourceItem disc);

    void setWeight(BigDecimal weight);

    void setDisc(ResourceItem disc);

    WeightListView getHistory();

    void refreshView();

    void setUnit(WeightUnit unit);

    String saveState();

    void restoreState(String state);

    void addBar();

    void showHistoryEditor();

    void saveHistoryEdit(WeightUnit unit, BigDecimal weight, ChainStyle style);

    void deleteHistory();
}
