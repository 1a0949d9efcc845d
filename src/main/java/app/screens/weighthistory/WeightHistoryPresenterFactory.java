/*
 * A Dagger Factory that builds a WeightHistoryPresenter from five providers. The product, the
 * parser and both repositories are resolved each time get runs. The XML wrapper provider is passed
 * as it is, so the presenter can pull a wrapper on each getXml call.
 */
package app.screens.weighthistory;

import app.bar.data.HistoryRepository;
import app.bar.data.TemplateRepository;
import app.billing.model.Product;
import app.xml.XmlParser;
import app.xml.XmlWrapper;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class WeightHistoryPresenterFactory implements Factory {
    public final Provider<XmlWrapper> xmlWrapperProvider;
    public final Provider<XmlParser> xmlParserProvider;
    public final Provider<TemplateRepository> templateRepositoryProvider;
    public final Provider<HistoryRepository> historyRepositoryProvider;
    public final Provider<Product> productProvider;

    /**
     * Each call builds a new presenter.
     */
    @Override
    public Object get() {
        return new WeightHistoryPresenter(productProvider.get(),
                xmlWrapperProvider, xmlParserProvider.get(),
                templateRepositoryProvider.get(), historyRepositoryProvider.get());
    }

    /**
     * The parameter order differs from the field order; the constructor only stores the providers
     * and resolves none of them.
     */
    public WeightHistoryPresenterFactory(
            Provider<Product> productProvider,
            Provider<XmlWrapper> xmlWrapperProvider,
            Provider<XmlParser> xmlParserProvider,
            Provider<TemplateRepository> templateRepositoryProvider,
            Provider<HistoryRepository> historyRepositoryProvider
    ) {
        this.productProvider = productProvider;
        this.xmlWrapperProvider = xmlWrapperProvider;
        this.xmlParserProvider = xmlParserProvider;
        this.templateRepositoryProvider = templateRepositoryProvider;
        this.historyRepositoryProvider = historyRepositoryProvider;
    }
}
