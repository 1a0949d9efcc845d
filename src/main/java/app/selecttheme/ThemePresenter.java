/*
 * Theme screen presenter: receives a ThemeView, observes the lifecycle and applies the theme.
 */
package app.selecttheme;

import androidx.lifecycle.LifecycleObserver;

import app.billing.Callback;

public interface ThemePresenter extends Callback<ThemeView>, LifecycleObserver {
    void applyTheme();
}
