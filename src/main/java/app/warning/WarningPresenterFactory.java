package app.warning;

import dagger.internal.Factory;

import com.pelvetix.quickbarbell.screens.warning.WarningPresenter;

/**
 * Stateless singleton; every get call builds a fresh WarningPresenter.
 */
public final class WarningPresenterFactory implements Factory {

    public static final WarningPresenterFactory INSTANCE = new WarningPresenterFactory();

    @Override
    public Object get() {
        return new WarningPresenter();
    }
}
