package app.screens.weighthistory;

import app.bar.data.HistoryRepository;
import app.bar.data.TemplateRepository;
import app.billing.model.Product;
import app.xml.XmlParser;
import app.xml.XmlWrapper;

import f.a.b_2;

import g.a.a;

/**
 * Builds the weight history presenter from injected providers on each get call.
 */
public final class WeightHistoryPresenterFactory implements b_2 {
    public final a<XmlWrapper> xmlProvider;
    public final a<XmlParser> helperProvider;
    public final a<TemplateRepository> repositoryProvider;
    public final a<HistoryRepository> serviceProvider;
    public final a<Product> templateProvider;

    @Override
    public Object get() {
        // The XML provider is passed itself so each getXml takes a new wrapper; the other
        // providers are read once here.
        return new WeightHistoryPresenter((Product) templateProvider.get(),
                xmlProvider, (XmlParser) helperProvider.get(),
                repositoryProvider.get(), serviceProvider.get());
    }

    public WeightHistoryPresenterFactory(
            a<Product> template,
            a<XmlWrapper> xmlProvider,
            a<XmlParser> helperProvider,
            a<TemplateRepository> repositoryProvider,
            a<HistoryRepository> serviceProvider
    ) {
        this.templateProvider = template;
        this.xmlProvider = xmlProvider;
        this.helperProvider = helperProvider;
        this.repositoryProvider = repositoryProvider;
        this.serviceProvider = serviceProvider;
    }
}
