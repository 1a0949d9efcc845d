/*
 * A stateless factory shared through INSTANCE; each get call builds a new WarningPresenter.
 */
package app.warning;

import com.pelvetix.quickbarbell.screens.warning.WarningPresenter;

import dagger.internal.Factory;

public final class WarningPresenterFactory implements Factory {

    public static final WarningPresenterFactory INSTANCE = new WarningPresenterFactory();

    @Override
    public Object get() {
        return new WarningPresenter();
    }
}
