package app.selecttheme;

import c.o.i_2;

import app.billing.Callback;

/**
 * Applies the chosen theme; the view then either goes on or shows a message.
 */
public interface ThemePresenter extends Callback<ThemeView>, i_2 {
    void applyTheme();
}
