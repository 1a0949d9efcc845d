package f.a;

/** Stand-in for the shrunk Dagger DoubleCheck: a provider that creates its value once and keeps it. */
public final class a<T> implements g.a.a<T> {
    private g.a.a<T> delegate;
    private T instance;

    private a(g.a.a<T> delegate) {
        this.delegate = delegate;
    }

    public static <T> g.a.a<T> a(g.a.a<T> delegate) {
        return delegate instanceof a ? delegate : new a<>(delegate);
    }

    @Override
    public synchronized T get() {
        if (delegate != null) {
            instance = delegate.get();
            delegate = null;
        }
        return instance;
    }
}
