package c.o;

import java.util.Map;

/** Stand-in for the shrunk ViewModelProvider: one view model per owner and class, made by the factory. */
public class v {
    private final Map<String, u> store;
    private final b_2 factory;

    public v(Map<String, u> store, b_2 factory) {
        this.store = store;
        this.factory = factory;
    }

    /** The owner's view model of this class, made on first use. */
    @SuppressWarnings("unchecked")
    public <T extends u> T a(Class<T> type) {
        u model = store.get(type.getName());
        if (!type.isInstance(model)) {
            model = factory.a(type);
            store.put(type.getName(), model);
        }
        return (T) model;
    }

    /** Makes view models (Factory). */
    public interface b_2 {
        <T extends u> T a(Class<T> type);
    }
}
