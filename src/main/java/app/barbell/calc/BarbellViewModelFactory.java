package app.barbell.calc;

import app.bar.data.BarRepository;
import app.bar.data.DiskRepository;
import app.billing.model.Product;
import app.settings.SettingsStore;
import app.xml.XmlParser;
import app.xml.XmlWrapper;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new view model each time; the XmlWrapper provider goes in as-is so every toJson gets a
 * fresh wrapper.
 */
public final class BarbellViewModelFactory implements Factory {

    public final Provider<Product> modelProvider;

    public final Provider<SettingsStore> configProvider;

    public final Provider<XmlWrapper> jsonProvider;

    public final Provider<XmlParser> parserProvider;

    public final Provider<BarRepository> cacheProvider;

    public final Provider<DiskRepository> repoProvider;

    public BarbellViewModelFactory(Provider<Product> modelProvider, Provider<SettingsStore> configProvider, Provider<XmlWrapper> jsonProvider, Provider<XmlParser> parserProvider, Provider<BarRepository> cacheProvider, Provider<DiskRepository> repoProvider) {
       this.modelProvider = modelProvider;
       this.configProvider = configProvider;
       this.jsonProvider = jsonProvider;
       this.parserProvider = parserProvider;
       this.cacheProvider = cacheProvider;
       this.repoProvider = repoProvider;
    }

    @Override
    public Object get() {
        // Each call builds a new view model with freshly resolved dependencies.
        return new BarbellViewModel(modelProvider.get(), configProvider.get(), jsonProvider, parserProvider.get(), cacheProvider.get(), repoProvider.get());
    }
}
