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

/**
 * Creates a presenter with every dependency resolved at call time. The XmlWrapper provider goes in
 * unresolved so the presenter can take new instances as needed.
 */
public final class ZalbeTixPresenterFactory implements Factory {

    public final Provider<Product> modelProvider;

    public final Provider<SettingsStore> configProvider;

    public final Provider<XmlWrapper> itemsProvider;

    public final Provider<XmlParser> unitProvider;

    public final Provider<BillingManager> analyticsProvider;

    public final Provider<FirebaseAuth> authProvider;

    public final Provider<FirebaseDatabase> navProvider;

    public final Provider<BarRepository> mapperProvider;

    public final Provider<StateRepository> resourcesProvider;

    public ZalbeTixPresenterFactory(Provider<Product> modelProvider, Provider<SettingsStore> configProvider, Provider<XmlWrapper> itemsProvider, Provider<XmlParser> unitProvider, Provider<BillingManager> analyticsProvider, Provider<FirebaseAuth> authProvider, Provider<FirebaseDatabase> navProvider, Provider<BarRepository> mapperProvider, Provider<StateRepository> resourcesProvider) {
       this.modelProvider = modelProvider;
       this.configProvider = configProvider;
       this.itemsProvider = itemsProvider;
       this.unitProvider = unitProvider;
       this.analyticsProvider = analyticsProvider;
       this.authProvider = authProvider;
       this.navProvider = navProvider;
       this.mapperProvider = mapperProvider;
       this.resourcesProvider = resourcesProvider;
    }

    @Override
    public Object get() {
        // Argument order must match the presenter constructor; several arguments are providers of
        // similar types and would compile in the wrong order without complaint.
        return new ZalbeTixPresenter(modelProvider.get(), configProvider.get(), itemsProvider, unitProvider.get(), analyticsProvider.get(), authProvider.get(), navProvider.get(), mapperProvider.get(), resourcesProvider.get());
    }
}
