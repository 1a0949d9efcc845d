/*
 * Dagger factory that creates a new ZalbeTixPresenter on every get call from nine providers. They
 * cover the shared product, settings, XML state handling, billing, Firebase auth and database, and
 * the bar and state repositories. Eight providers are resolved at call time. The XmlWrapper
 * provider is passed through whole, so the presenter can obtain wrappers itself.
 */
package app.zalbetix;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.FirebaseDatabase;
import com.pelvetix.quickbarbell.screens.zalbetix.ZalbeTixPresenter;

import app.bar.data.BarRepository;
import app.bar.data.StateRepository;
import app.billing.client.BillingManager;
import app.billing.model.Product;
import app.settings.SettingsStore;
import app.xml.XmlParser;
import app.xml.XmlWrapper;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ZalbeTixPresenterFactory implements Factory {

    public final Provider<Product> productProvider;

    public final Provider<SettingsStore> settingsStoreProvider;

    /**
     * Kept as a provider rather than a value, because get hands it over unresolved.
     */
    public final Provider<XmlWrapper> xmlWrapperProvider;

    public final Provider<XmlParser> xmlParserProvider;

    public final Provider<BillingManager> billingManagerProvider;

    public final Provider<FirebaseAuth> authProvider;

    public final Provider<FirebaseDatabase> databaseProvider;

    public final Provider<BarRepository> barRepositoryProvider;

    public final Provider<StateRepository> stateRepositoryProvider;

    public ZalbeTixPresenterFactory(Provider<Product> productProvider, Provider<SettingsStore> settingsStoreProvider, Provider<XmlWrapper> xmlWrapperProvider, Provider<XmlParser> xmlParserProvider, Provider<BillingManager> billingManagerProvider, Provider<FirebaseAuth> authProvider, Provider<FirebaseDatabase> databaseProvider, Provider<BarRepository> barRepositoryProvider, Provider<StateRepository> stateRepositoryProvider) {
       this.productProvider = productProvider;
       this.settingsStoreProvider = settingsStoreProvider;
       this.xmlWrapperProvider = xmlWrapperProvider;
       this.xmlParserProvider = xmlParserProvider;
       this.billingManagerProvider = billingManagerProvider;
       this.authProvider = authProvider;
       this.databaseProvider = databaseProvider;
       this.barRepositoryProvider = barRepositoryProvider;
       this.stateRepositoryProvider = stateRepositoryProvider;
    }

    @Override
    public Object get() {
        // No caching happens here: two calls give two presenters, each built from the instances
        // the providers return at that moment.
        return new ZalbeTixPresenter(productProvider.get(), settingsStoreProvider.get(), xmlWrapperProvider, xmlParserProvider.get(), billingManagerProvider.get(), authProvider.get(), databaseProvider.get(), barRepositoryProvider.get(), stateRepositoryProvider.get());
    }
}
