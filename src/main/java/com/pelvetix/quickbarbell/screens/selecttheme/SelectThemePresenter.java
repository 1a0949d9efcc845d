/*
 * ViewModel for the theme screen. It finishes the first-run setup by seeding default data when
 * none exists. The constructor starts two one-shot queries that find out whether any bar or any
 * disk is stored. Each answer arrives through a LiveData observer, which sets hasBars or hasDisks
 * and rechecks readiness. applyTheme asks the user to wait until both answers are known. After
 * that, if neither kind of data exists, it seeds defaults for the saved unit. It then stores the
 * unit, marks the app as prepared and navigates on.
 */
package com.pelvetix.quickbarbell.screens.selecttheme;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ViewModel;

import com.pelvetix.apps.quickbarbell.R;

import app.settings.WeightUnit;
import app.settings.SettingsStore;
import app.settings.seed.KilogramStep;
import app.settings.seed.PoundSeeder;
import app.bar.data.BarRepository;
import app.bar.data.NonEmptyCountListener;
import app.bar.data.NonEmptyLongListener;
import app.bar.data.DiskRepository;
import app.selecttheme.ThemePresenter;
import app.selecttheme.ThemeView;

public class SelectThemePresenter extends ViewModel implements ThemePresenter {

  public final SettingsStore settingsStore;
  public final PoundSeeder poundSeeder;
  public final KilogramStep kilogramStep;
  public final BarRepository barRepository;
  public final DiskRepository diskRepository;
  public ThemeView view;
  public boolean dataReady = false;
  public Boolean hasBars;
  public Boolean hasDisks;
  public WeightUnit unit = WeightUnit.KILOGRAM;

  public SelectThemePresenter(SettingsStore settingsStore,
                              KilogramStep kilogramStep,
                              PoundSeeder poundSeeder,
                              BarRepository barRepository,
                              DiskRepository diskRepository) {
    this.settingsStore = settingsStore;
    // Read once here, so a unit saved later in the store is not seen by this instance.
    this.unit = settingsStore.getUnit();
    this.kilogramStep = kilogramStep;
    this.poundSeeder = poundSeeder;
    this.barRepository = barRepository;
    this.diskRepository = diskRepository;

    barRepository.ensureBarsRef();
    MutableLiveData hasBarsLive = new MutableLiveData<Boolean>();
    // Fetching at most one child is enough to tell whether the list is empty.
    barRepository.barsRef.limitToFirst(1)
        .addListenerForSingleValueEvent(new NonEmptyCountListener(barRepository, hasBarsLive));
    hasBarsLive.observeForever((Observer<Boolean>) loaded -> {
      hasBars = loaded;
      updateReadyState();
    });
    diskRepository.ensureRef();
    MutableLiveData hasDisksLive = new MutableLiveData<Boolean>();
    diskRepository.ref.limitToFirst(1)
        .addListenerForSingleValueEvent(new NonEmptyLongListener(diskRepository, hasDisksLive));
    hasDisksLive.observeForever((Observer<Boolean>) loaded -> {
      hasDisks = loaded;
      updateReadyState();
    });
    // Both flags start as null, so this call leaves dataReady false unless an observer has already
    // set both flags.
    updateReadyState();
  }

  @Override
  public void onResult(ThemeView view) {
    this.view = view;
  }

  @Override
  public void applyTheme() {
    if (!dataReady) {
      if (view != null) {
        view.showMessage(R.string.wait);
      }
      return;
    }

    // With no view attached, nothing is seeded or saved.
    if (view != null) {
      // Both Booleans are non-null here because dataReady requires it. For example, hasBars false
      // and hasDisks true counts as prepared, so no seeding is done.
      boolean isPrepared = hasBars || hasDisks;
      // KILOGRAM uses kilogramStep, and any other unit uses poundSeeder.
      if (!isPrepared) {
        (unit == WeightUnit.KILOGRAM ? kilogramStep : poundSeeder).populate();
      }
      settingsStore.setUnit(unit);
      // The flag is written only after any seeding has been started.
      settingsStore.prefs.edit().putBoolean("IS_PREPARED", true).apply();
      view.navigateNext();
    }
  }

  /**
   * Clears the view on ON_DESTROY, so the null checks in applyTheme skip view calls from then on.
   */
  @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
  private void onDestroy() {
    this.view = null;
  }

  public final void updateReadyState() {
    // Readiness needs both answers. Once set true, dataReady is never reset.
    if (hasDisks != null && hasBars != null) {
      dataReady = true;
    }
  }
}
