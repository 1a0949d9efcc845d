package app.warning;

import com.pelvetix.quickbarbell.screens.warning.WarningPresenter;

import f.a.b_2;

/**
 * Stateless singleton; every get call builds a fresh WarningPresenter.
 */
public final class WarningPresenterFactory implements b_2 {

    public static final WarningPresenterFactory INSTANCE = new WarningPresenterFactory();

    @Override
    public Object get() {
        return new WarningPresenter();
    }
}
