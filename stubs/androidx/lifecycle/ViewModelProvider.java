package androidx.lifecycle;

import java.util.Map;

/** Stand-in for androidx's ViewModelProvider: one view model per owner and class, made by the factory. */
public class ViewModelProvider {
    private final Map<String, ViewModel> store;
    private final Factory factory;

    public ViewModelProvider(Map<String, ViewModel> store, Factory factory) {
        this.store = store;
        this.factory = factory;
    }

    /** The owner's view model of this class, made on first use. */
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T get(Class<T> type) {
        ViewModel model = store.get(type.getName());
        if (!type.isInstance(model)) {
            model = factory.create(type);
            store.put(type.getName(), model);
        }
        return (T) model;
    }

    /** Makes view models. */
    public interface Factory {
        <T extends ViewModel> T create(Class<T> type);
    }
}
