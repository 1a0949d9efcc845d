package app.bar.viewmodel.add;

import f.a.b_2;

/**
 * Stateless; each get call creates a new repository.
 */
public final class DiscTypeRepositoryFactory implements b_2 {
    public static final DiscTypeRepositoryFactory INSTANCE = new DiscTypeRepositoryFactory();

    @Override
    public Object get() {
        return new DiscTypeRepository();
    }
}
