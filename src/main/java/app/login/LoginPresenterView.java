/*
 * Contract the login screen drives: sign-in, string state save and restore, and lifecycle
 * observation.
 */
package app.login;

import app.billing.Callback;

import androidx.lifecycle.LifecycleObserver;

public interface LoginPresenterView extends Callback<LoginView>, LifecycleObserver {

    void signIn();

    String saveState();

    void restoreState(String state);
}
