/*
 * Dagger factory with a shared INSTANCE whose get builds a new DiscTypeRepository on every call.
 */
package app.bar.viewmodel.add;

import dagger.internal.Factory;

public final class DiscTypeRepositoryFactory implements Factory {
    public static final DiscTypeRepositoryFactory INSTANCE = new DiscTypeRepositoryFactory();

    @Override
    public Object get() {
        return new DiscTypeRepository();
    }
}
