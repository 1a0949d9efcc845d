package f.a;

/** Stand-in for the shrunk Dagger InstanceFactory: a provider of one given instance. */
public final class c_2<T> implements b_2<T> {
    private final T instance;

    private c_2(T instance) {
        this.instance = instance;
    }

    public static <T> b_2<T> a(T instance) {
        return new c_2<>(instance);
    }

    @Override
    public T get() {
        return instance;
    }
}
