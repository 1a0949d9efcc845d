package app.jalvetec;

import com.pelvetix.quickbarbell.screens.jalvetec.JalveTecPresenter;

import app.settings.SettingsStore;

import f.a.b_2;

import g.a.a;

/**
 * Resolves the settings store each time a presenter is created.
 */
public final class SystemUnitPresenterFactory implements b_2 {

    public final a<SettingsStore> repoProvider;

    public SystemUnitPresenterFactory(a<SettingsStore> repoProvider) {
       this.repoProvider = repoProvider;
    }

    @Override
    public Object get() {
        return new JalveTecPresenter(repoProvider.get());
    }
}
