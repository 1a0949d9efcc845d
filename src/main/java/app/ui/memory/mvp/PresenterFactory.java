/*
 * Dagger factory whose get builds a new presenter on every call.
 */
package app.ui.memory.mvp;

import dagger.internal.Factory;

public final class PresenterFactory implements Factory {
    public static final PresenterFactory INSTANCE = new PresenterFactory();

    @Override
    public Object get() {
        return new WeightMemoryPresenterImpl();
    }
}
