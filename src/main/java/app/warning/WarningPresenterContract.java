package app.warning;

import c.o.i_2;

import app.billing.Callback;

/**
 * Presenter for the warning screen; the only action of its own is the update button click.
 */
public interface WarningPresenterContract extends Callback<WarningView>, i_2 {
    void onUpdateClicked();
}
