/*
 * Screen actions the login presenter triggers: two navigations and starting sign-in.
 */
package app.login;

public interface LoginView {

    void openBarbellSelect();

    void openSystemUnitSelect();

    void startSignIn();
}
