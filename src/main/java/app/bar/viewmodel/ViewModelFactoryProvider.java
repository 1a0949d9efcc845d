package app.bar.viewmodel;

import c.o.u;
import f.a.b_2;

/**
 * Each get call builds a new ViewModelFactory around the same provider.
 */
public final class ViewModelFactoryProvider<V extends u> implements b_2 {
    public final g.a.a<V> provider;

    public ViewModelFactoryProvider(g.a.a<V> provider) {
        this.provider = provider;
    }

    @Override
    public Object get() {
        return new ViewModelFactory<V>(provider);
    }
}
