package app.login;

import app.billing.Callback;

import c.o.i_2;

/**
 * Login presenter contract; its state round-trips as a string through saveState and restoreState.
 */
public interface LoginPresenterView extends Callback<LoginView>, i_2 {

    void signIn();

    String saveState();

    void restoreState(String state);
}
