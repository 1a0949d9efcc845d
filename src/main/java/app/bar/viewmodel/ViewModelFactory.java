/*
 * Adapts a javax.inject Provider into a ViewModelProvider.Factory. create ignores the requested
 * class and casts whatever the provider returns, so a mismatch surfaces only as a
 * ClassCastException at the caller.
 */
package app.bar.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import javax.inject.Provider;

public class ViewModelFactory<V extends ViewModel> implements ViewModelProvider.Factory {
    public final Provider<V> provider;

    public ViewModelFactory(Provider<V> provider) {
        this.provider = provider;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(Class<T> modelClass) {
        return (T) provider.get();
    }
}
