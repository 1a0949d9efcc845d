/*
 * Presenter contract for choosing a WeightUnit: it receives a SystemUnitView, observes the
 * lifecycle, saves the unit and reports readiness.
 */
package app.jalvetec;

import androidx.lifecycle.LifecycleObserver;

import app.billing.Callback;
import app.settings.WeightUnit;

public interface SystemUnitPresenter extends Callback<SystemUnitView>, LifecycleObserver {
    void saveUnit();

    void setUnit(WeightUnit unit);

    void setReadyListener(SystemUnitReadyListener listener);

    boolean isLoaded();
}
