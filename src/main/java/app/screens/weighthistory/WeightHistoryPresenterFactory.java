package app.screens.weighthistory;

import app.bar.data.HistoryRepository;
import app.bar.data.TemplateRepository;
import app.billing.model.Product;
import app.xml.XmlParser;
import app.xml.XmlWrapper;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds the weight history presenter from injected providers on each get call.
 */
public final class WeightHistoryPresenterFactory implements Factory {
    public final Provider<XmlWrapper> xmlProvider;
    public final Provider<XmlParser> helperProvider;
    public final Provider<TemplateRepository> repositoryProvider;
    public final Provider<HistoryRepository> serviceProvider;
    public final Provider<Product> templateProvider;

    @Override
    public Object get() {
        // The XML provider is passed itself so each getXml takes a new wrapper; the other
        // providers are read once here.
        return new WeightHistoryPresenter((Product) templateProvider.get(),
                xmlProvider, (XmlParser) helperProvider.get(),
                repositoryProvider.get(), serviceProvider.get());
    }

    public WeightHistoryPresenterFactory(
            Provider<Product> template,
            Provider<XmlWrapper> xmlProvider,
            Provider<XmlParser> helperProvider,
            Provider<TemplateRepository> repositoryProvider,
            Provider<HistoryRepository> serviceProvider
    ) {
        this.templateProvider = template;
        this.xmlProvider = xmlProvider;
        this.helperProvider = helperProvider;
        this.repositoryProvider = repositoryProvider;
        this.serviceProvider = serviceProvider;
    }
}
