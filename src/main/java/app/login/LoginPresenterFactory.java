package app.login;

import com.google.firebase.auth.FirebaseAuth;
import com.pelvetix.quickbarbell.screens.login.LoginPresenter;

import app.settings.SettingsStore;

import f.a.b_2;

import g.a.a;

/**
 * Resolves auth and settings when get is called and builds a new login presenter on each call.
 */
public final class LoginPresenterFactory implements b_2 {
    public final a<FirebaseAuth> authProvider;
    public final a<SettingsStore> repositoryProvider;

    public LoginPresenterFactory(a<FirebaseAuth> authProvider,
                                 a<SettingsStore> repositoryProvider) {
        this.authProvider = authProvider;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public Object get() {
        return new LoginPresenter(this.authProvider.get(),
                this.repositoryProvider.get());
    }
}
