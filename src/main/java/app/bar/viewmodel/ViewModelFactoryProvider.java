/*
 * Dagger Factory whose get wraps the stored Provider in a new ViewModelFactory on every call, so
 * the returned factories share one provider.
 */
package app.bar.viewmodel;

import androidx.lifecycle.ViewModel;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ViewModelFactoryProvider<V extends ViewModel> implements Factory {
    public final Provider<V> provider;

    public ViewModelFactoryProvider(Provider<V> provider) {
        this.provider = provider;
    }

    @Override
    public Object get() {
        return new ViewModelFactory<V>(provider);
    }
}
