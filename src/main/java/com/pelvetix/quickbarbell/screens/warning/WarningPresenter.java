/*
 * Shows the old-version warning message as soon as a view is attached through onResult, and keeps
 * that view for later calls. An update click opens the market and then closes the view, but only
 * while a view is attached. The reference is cleared on the destroy lifecycle event.
 */
package com.pelvetix.quickbarbell.screens.warning;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ViewModel;

import com.pelvetix.apps.quickbarbell.R;

import app.warning.WarningPresenterContract;
import app.warning.WarningView;

public class WarningPresenter extends ViewModel implements WarningPresenterContract {

    public WarningView view;

    @Override
    public void onResult(WarningView view) {
        this.view = view;
        this.view.showMessage(R.string.fw_old_version);
    }

    @Override
    public void onUpdateClicked() {
        // After onDestroy has cleared the reference, a late click does nothing.
        boolean result = view != null;
        if (result) {
            view.openMarket();
            view.close();
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    private void onDestroy() {
        view = null;
    }

}
