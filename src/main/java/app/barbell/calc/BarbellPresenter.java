/*
 * Presenter contract for the barbell screen: it receives a BarbellView, reports readiness, handles
 * bar and item selection, commits the weight, and saves and restores state as a string.
 */
package app.barbell.calc;

import app.billing.Callback;
import app.billing.model.ChainStyle;
import app.scene.model.WeightEntry;
import app.settings.WeightUnit;

/**
 * Interface between UI and data
 */
public interface BarbellPresenter extends Callback<BarbellView> {

    void setReadyListener(ReadyListener listener);

    void onBarSelected(WeightEntry item);

    String toJson();

    void loadJson(String jsonState);

    void onItemSelected(WeightEntry item);

    ChainStyle getBarType();

    void commitWeight();

    WeightUnit getSettings();
}
