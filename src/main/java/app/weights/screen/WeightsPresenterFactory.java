/*
 * Creates WeightsPresenter instances for the dependency-injection graph. The constructor only
 * stores eight providers; each get call resolves them at that moment and builds a fresh presenter,
 * so every presenter receives whatever Product, settings, repositories and list view the providers
 * yield at the time of that call.
 */
package app.weights.screen;

import javax.inject.Provider;

import dagger.internal.Factory;

import app.billing.model.Product;
import app.billing.client.BillingManager;
import app.settings.SettingsStore;
import app.bar.data.BarRepository;
import app.bar.data.DiskRepository;
import app.core.main.ui.recycler.weights.WeightListView;
import app.xml.XmlParser;
import app.xml.XmlWrapper;

public final class WeightsPresenterFactory implements Factory<WeightsPresenter> {

    /**
     * Supplies the Product whose weight set and target weight seed the presenter; a Product
     * without a weight set leaves the presenter waiting for a loadData call with ids.
     */
    public final Provider<Product> productProvider;

    public final Provider<SettingsStore> settingsStoreProvider;
    public final Provider<WeightListView> rowsViewProvider;
    /**
     * Kept as a provider and handed over unresolved, so the presenter can ask it for a wrapper
     * whenever one is needed.
     */
    public final Provider<XmlWrapper> xmlWrapperProvider;
    public final Provider<XmlParser> xmlParserProvider;
    public final Provider<BillingManager> billingManagerProvider;
    public final Provider<BarRepository> barRepositoryProvider;
    public final Provider<DiskRepository> diskRepositoryProvider;

    public WeightsPresenterFactory(Provider<Product> productProvider,
                                   Provider<SettingsStore> settingsStoreProvider,
                                   Provider<WeightListView> rowsViewProvider,
                                   Provider<XmlWrapper> xmlWrapperProvider,
                                   Provider<XmlParser> xmlParserProvider,
                                   Provider<BillingManager> billingManagerProvider,
                                   Provider<BarRepository> barRepositoryProvider,
                                   Provider<DiskRepository> diskRepositoryProvider) {

        this.productProvider = productProvider;

        this.settingsStoreProvider = settingsStoreProvider;
        this.rowsViewProvider = rowsViewProvider;
        this.xmlWrapperProvider = xmlWrapperProvider;
        this.xmlParserProvider = xmlParserProvider;
        this.billingManagerProvider = billingManagerProvider;
        this.barRepositoryProvider = barRepositoryProvider;
        this.diskRepositoryProvider = diskRepositoryProvider;
    }

    @Override
    public WeightsPresenter get() {

        // Values are passed in the presenter constructor's parameter order; every provider is
        // resolved here except the XML wrapper provider.
        return new WeightsPresenter(

                productProvider.get(),

                settingsStoreProvider.get(),
                rowsViewProvider.get(),
                xmlWrapperProvider,
                xmlParserProvider.get(),
                billingManagerProvider.get(),
                barRepositoryProvider.get(),
                diskRepositoryProvider.get()
        );
    }

}
