/*
 * ViewModel that holds the weight unit chosen on the unit screen and writes it to the settings
 * store. It becomes ready in its constructor. A listener registered through setReadyListener is
 * then called at once. The view is held weakly so this longer-lived ViewModel does not keep a
 * destroyed fragment.
 */
package com.pelvetix.quickbarbell.screens.jalvetec;

import androidx.lifecycle.ViewModel;

import app.settings.SettingsStore;
import app.settings.WeightUnit;
import app.jalvetec.SystemUnitReadyListener;
import app.jalvetec.SystemUnitPresenter;
import app.jalvetec.SystemUnitView;

import java.lang.ref.WeakReference;

public class JalveTecPresenter extends ViewModel implements SystemUnitPresenter {

  public final SettingsStore unitStore;
  public WeakReference<SystemUnitView> view;
  public boolean ready = false;
  /**
   * The unit that is shown and saved until the user picks another one.
   */
  public WeightUnit unit = WeightUnit.KILOGRAM;

  public JalveTecPresenter(SettingsStore unitStore) {
    this.unitStore = unitStore;
    ready = true;
    if (callback != null) {
      callback.notifyReady();
    }
  }

  @Override
  public void onResult(SystemUnitView view) {
    this.view = new WeakReference<>(view);
    getView().showUnit(unit);
  }

  @Override
  public void setUnit(WeightUnit unit) {
    this.unit = unit;
  }

  @Override
  public void saveUnit() {
    // If the fragment has already been collected, nothing is written and no navigation happens.
    if (ready && getView() != null) {
      unitStore.setUnit(unit);
      getView().showNothing();
    }
  }

  @Override
  public boolean isLoaded() {
    return ready;
  }

  public SystemUnitReadyListener callback;

  @Override
  public void setReadyListener(SystemUnitReadyListener listener) {
    callback = listener;
    if (ready) {
      callback.notifyReady();
    }
  }

  public SystemUnitView getView() {
    return view.get();
  }
}
