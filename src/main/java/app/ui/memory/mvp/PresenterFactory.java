package app.ui.memory.mvp;

import f.a.b_2;

/**
 * Singleton factory; every get call returns a new presenter.
 */
public final class PresenterFactory implements b_2 {
    public static final PresenterFactory INSTANCE = new PresenterFactory();

    @Override
    public Object get() {
        return new WeightMemoryPresenterImpl();
    }
}
