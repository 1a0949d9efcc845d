package app.jalvetec;

import c.o.i_2;

import app.billing.Callback;
import app.settings.WeightUnit;

/**
 * Presenter for picking the weight system; isLoaded tells the view whether it can render.
 */
public interface SystemUnitPresenter extends Callback<SystemUnitView>, i_2 {
    void saveUnit();

    void setUnit(WeightUnit unit);

    void setReadyListener(SystemUnitReadyListener listener);

    boolean isLoaded();
}
