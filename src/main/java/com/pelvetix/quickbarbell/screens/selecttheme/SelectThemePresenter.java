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

/**
 * Applies the chosen unit and seeds default data on first setup, once both repository checks have
 * reported.
 */
public class SelectThemePresenter extends ViewModel implements ThemePresenter {

  public final SettingsStore unitStore;
  public final PoundSeeder poundStep;
  public final KilogramStep kilogramStep;
  public final BarRepository themeRepository;
  public final DiskRepository settingsSource;
  public ThemeView view;
  public boolean dataReady = false;
  public Boolean isThemeOneLoaded;
  public Boolean isThemeTwoLoaded;
  public WeightUnit unit = WeightUnit.KILOGRAM;

  public SelectThemePresenter(SettingsStore unitStore,
                              KilogramStep kilogramStep,
                              PoundSeeder poundStep,
                              BarRepository themeRepository,
                              DiskRepository settingsSource) {
    this.unitStore = unitStore;
    this.unit = unitStore.getUnit();
    this.kilogramStep = kilogramStep;
    this.poundStep = poundStep;
    this.themeRepository = themeRepository;
    this.settingsSource = settingsSource;

    themeRepository.ensureBarsRef();
    MutableLiveData isThemeOneLive = new MutableLiveData<Boolean>();
    // Reads at most one entry; the listener reports whether any bar data already exists.
    themeRepository.barsRef.limitToFirst(1)
        .addListenerForSingleValueEvent(new NonEmptyCountListener(themeRepository, isThemeOneLive));
    isThemeOneLive.observeForever((Observer<Boolean>) loaded -> {
      isThemeOneLoaded = loaded;
      // Each result is recorded, and dataReady is checked again after every report.
      updateReadyState();
    });
    settingsSource.ensureRef();
    MutableLiveData isThemeTwoLive = new MutableLiveData<Boolean>();
    settingsSource.ref.limitToFirst(1)
        .addListenerForSingleValueEvent(new NonEmptyLongListener(settingsSource, isThemeTwoLive));
    isThemeTwoLive.observeForever((Observer<Boolean>) loaded -> {
      isThemeTwoLoaded = loaded;
      updateReadyState();
    });
    // Checked once more after both listeners are registered, in case both answered already.
    updateReadyState();
  }

  @Override
  public void onResult(ThemeView view) {
    this.view = (ThemeView) view;
  }

  @Override
  public void applyTheme() {
    if (!dataReady) {
      if (view != null) {
        view.showMessage(R.string.wait);
      }
      return;
    }

    if (view != null) {
      // Both flags are non-null here because dataReady needs both reports. Seeding runs only when
      // neither source has data, so existing data is not seeded twice.
      boolean isPrepared = isThemeOneLoaded || isThemeTwoLoaded;
      if (!isPrepared) {
        (unit == WeightUnit.KILOGRAM ? kilogramStep : poundStep).populate();
      }
      unitStore.setUnit(unit);
      // Records that setup has finished, in the IS_PREPARED preference.
      unitStore.prefs.edit().putBoolean("IS_PREPARED", true).apply();
      view.navigateNext();
    }
  }

  @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
  private void onDestory() {
    this.view = null;
  }

  public final void updateReadyState() {
    // Ready only after both sources have answered, whether the answer was true or false.
    if (isThemeTwoLoaded != null && isThemeOneLoaded != null) {
      dataReady = true;
    }
  }
}
