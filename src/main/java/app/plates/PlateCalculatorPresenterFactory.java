/*
 * Creates PlateCalculatorPresenter instances for dependency injection: the constructor stores
 * eight providers and get() builds a new presenter on each call. Every dependency except the XML
 * wrapper is resolved at that moment and passed as an instance. The wrapper provider itself is
 * handed over, so the presenter can take a wrapper each time it serializes.
 */
package app.plates;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.FirebaseDatabase;

import app.billing.client.BillingManager;
import app.bar.data.DiskRepository;
import app.settings.SettingsStore;
import app.core.main.ui.recycler.weights.WeightListView;
import app.xml.XmlParser;
import app.xml.XmlWrapper;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class PlateCalculatorPresenterFactory implements Factory {
    /**
     * Passed on unresolved, unlike the other providers.
     */
    public final Provider<XmlWrapper> xmlWrapperProvider;
    public final Provider<XmlParser> xmlParserProvider;
    public final Provider<WeightListView> weightListViewProvider;
    public final Provider<BillingManager> billingManagerProvider;
    public final Provider<SettingsStore> settingsStoreProvider;
    public final Provider<FirebaseAuth> authProvider;
    /**
     * Resolved on each get() and passed to the presenter constructor.
     */
    public final Provider<FirebaseDatabase> databaseProvider;
    public final Provider<DiskRepository> diskRepositoryProvider;

    public PlateCalculatorPresenterFactory(
            Provider<XmlWrapper> xmlWrapperProvider,
            Provider<XmlParser> xmlParserProvider,
            Provider<WeightListView> weightListViewProvider,
            Provider<BillingManager> billingManagerProvider,
            Provider<SettingsStore> settingsStoreProvider,
            Provider<FirebaseAuth> authProvider,
            Provider<FirebaseDatabase> databaseProvider,
            Provider<DiskRepository> diskRepositoryProvider) {
        this.xmlWrapperProvider = xmlWrapperProvider;
        this.xmlParserProvider = xmlParserProvider;
        this.weightListViewProvider = weightListViewProvider;
        this.billingManagerProvider = billingManagerProvider;
        this.settingsStoreProvider = settingsStoreProvider;
        this.authProvider = authProvider;
        this.databaseProvider = databaseProvider;
        this.diskRepositoryProvider = diskRepositoryProvider;
    }

    @Override
    public Object get() {
        // Returns Object, so callers must cast. The arguments must follow the presenter
        // constructor's parameter order, and each call resolves fresh values from the providers.
        return new PlateCalculatorPresenter(
                this.xmlWrapperProvider,
                this.xmlParserProvider.get(),
                this.weightListViewProvider.get(),
                this.billingManagerProvider.get(),
                this.settingsStoreProvider.get(),
                this.authProvider.get(),
                this.databaseProvider.get(),
                this.diskRepositoryProvider.get()
        );
    }
}
