/*
 * Dagger factory that returns a new JalveTecPresenter, built from the current settings store, on
 * every get call; the result is typed as a plain Object.
 */
package app.jalvetec;

import com.pelvetix.quickbarbell.screens.jalvetec.JalveTecPresenter;

import app.settings.SettingsStore;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class SystemUnitPresenterFactory implements Factory {

    public final Provider<SettingsStore> settingsStoreProvider;

    public SystemUnitPresenterFactory(Provider<SettingsStore> settingsStoreProvider) {
       this.settingsStoreProvider = settingsStoreProvider;
    }

    @Override
    public Object get() {
        return new JalveTecPresenter(settingsStoreProvider.get());
    }
}
