/*
 * Dagger factory that builds a new BarbellViewModel on every get call from six providers. Five of
 * them are resolved inside get. The XmlWrapper provider is handed over whole, so the view model
 * can draw a fresh wrapper each time it serialises its state.
 */
package app.barbell.calc;

import app.bar.data.BarRepository;
import app.bar.data.DiskRepository;
import app.billing.model.Product;
import app.settings.SettingsStore;
import app.xml.XmlParser;
import app.xml.XmlWrapper;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class BarbellViewModelFactory implements Factory {

    public final Provider<Product> productProvider;

    public final Provider<SettingsStore> settingsStoreProvider;

    public final Provider<XmlWrapper> xmlWrapperProvider;

    public final Provider<XmlParser> xmlParserProvider;

    public final Provider<BarRepository> barRepositoryProvider;

    public final Provider<DiskRepository> diskRepositoryProvider;

    public BarbellViewModelFactory(Provider<Product> productProvider, Provider<SettingsStore> settingsStoreProvider, Provider<XmlWrapper> xmlWrapperProvider, Provider<XmlParser> xmlParserProvider, Provider<BarRepository> barRepositoryProvider, Provider<DiskRepository> diskRepositoryProvider) {
       this.productProvider = productProvider;
       this.settingsStoreProvider = settingsStoreProvider;
       this.xmlWrapperProvider = xmlWrapperProvider;
       this.xmlParserProvider = xmlParserProvider;
       this.barRepositoryProvider = barRepositoryProvider;
       this.diskRepositoryProvider = diskRepositoryProvider;
    }

    @Override
    public Object get() {
        // No caching happens here: each call yields a separate view model, with whatever product,
        // settings store, parser and repositories the providers return at that moment.
        return new BarbellViewModel(productProvider.get(), settingsStoreProvider.get(), xmlWrapperProvider, xmlParserProvider.get(), barRepositoryProvider.get(), diskRepositoryProvider.get());
    }
}
