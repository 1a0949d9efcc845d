/*
 * Presenter for the warning screen: takes its view, lifecycle events and update clicks.
 */
package app.warning;

import androidx.lifecycle.LifecycleObserver;

import app.billing.Callback;

public interface WarningPresenterContract extends Callback<WarningView>, LifecycleObserver {
    void onUpdateClicked();
}
