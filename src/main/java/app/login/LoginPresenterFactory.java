/*
 * Builds a LoginPresenter on demand: the two providers are stored at construction, and each get()
 * call resolves auth and settings from them and returns a new presenter.
 */
package app.login;

import com.google.firebase.auth.FirebaseAuth;
import com.pelvetix.quickbarbell.screens.login.LoginPresenter;

import app.settings.SettingsStore;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class LoginPresenterFactory implements Factory {
    public final Provider<FirebaseAuth> authProvider;
    public final Provider<SettingsStore> settingsStoreProvider;

    public LoginPresenterFactory(Provider<FirebaseAuth> authProvider,
                                 Provider<SettingsStore> settingsStoreProvider) {
        this.authProvider = authProvider;
        this.settingsStoreProvider = settingsStoreProvider;
    }

    @Override
    public Object get() {
        return new LoginPresenter(this.authProvider.get(),
                this.settingsStoreProvider.get());
    }
}
