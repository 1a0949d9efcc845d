/*
 * Display side of the barbell screen: entry list, a selection, a single item, a title and a
 * progress indicator.
 */
package app.barbell.calc;

import app.scene.model.WeightEntry;

import java.util.List;

/**
 * Interface between data and UI
 */
public interface BarbellView {

    void showItem(WeightEntry selected);

    void showSelected(WeightEntry selected);

    void showTitle(String title);

    void showItems(List<WeightEntry> itemList);

    void hideProgress();
}
