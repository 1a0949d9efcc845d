package com.pelvetix.quickbarbell.screens.login;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ViewModel;

import com.google.firebase.auth.FirebaseAuth;

import app.login.LoginPresenterView;
import app.login.LoginView;
import app.settings.SettingsStore;

/**
 * Starts the sign-in flow when asked, and once a user is signed in opens home for a prepared
 * app and the unit choice otherwise. Its state is whether a sign-in was started.
 */
public class LoginPresenter extends ViewModel implements LoginPresenterView {
    public final FirebaseAuth auth;
    public final SettingsStore settings;
    public LoginView view;
    public boolean signInStarted;
    /**
     * Held in a field so the same instance can be removed in onCleared.
     */
    public final FirebaseAuth.AuthStateListener authListener = this::onAuthChanged;

    public LoginPresenter(FirebaseAuth auth, SettingsStore settings) {
        this.auth = auth;
        this.settings = settings;
        // FirebaseAuth also calls the listener right after registration, while no view may be
        // attached yet.
        auth.addAuthStateListener(authListener);
    }

    @Override
    public void onCleared() {
        // Without this, FirebaseAuth keeps calling this view model after it is cleared.
        auth.removeAuthStateListener(authListener);
    }

    @Override
    public void onResult(LoginView view) {
        this.view = view;
    }

    @Override
    public void signIn() {
        signInStarted = true;
        view.startSignIn();
    }

    public void onAuthChanged(FirebaseAuth auth) {
        // An event with no user or no attached view is dropped, not replayed later.
        if (auth.currentUser == null || view == null) return;
        signInStarted = false;
        if (settings.isPrepared()) {
            view.openBarbellSelect();
        } else {
            view.openSystemUnitSelect();
        }
    }

    @Override
    public String saveState() {
        // The state is "true" or "false"; parseBoolean turns anything else, null included, into
        // false.
        return Boolean.toString(signInStarted);
    }

    @Override
    public void restoreState(String state) {
        signInStarted = Boolean.parseBoolean(state);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    private void onDestroy() {
        view = null;
    }
}
