package app.barbell.calc;

import app.bar.data.BarRepository;
import app.bar.data.DiskRepository;
import app.billing.model.Product;
import app.settings.SettingsStore;
import app.xml.XmlParser;
import app.xml.XmlWrapper;

import f.a.b_2;

import g.a.a;

/**
 * Builds a new view model each time; the XmlWrapper provider goes in as-is so every toJson gets a
 * fresh wrapper.
 */
public final class BarbellViewModelFactory implements b_2 {

    public final a<Product> modelProvider;

    public final a<SettingsStore> configProvider;

    public final a<XmlWrapper> jsonProvider;

    public final a<XmlParser> parserProvider;

    public final a<BarRepository> cacheProvider;

    public final a<DiskRepository> repoProvider;

    public BarbellViewModelFactory(a<Product> modelProvider, a<SettingsStore> configProvider, a<XmlWrapper> jsonProvider, a<XmlParser> parserProvider, a<BarRepository> cacheProvider, a<DiskRepository> repoProvider) {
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
