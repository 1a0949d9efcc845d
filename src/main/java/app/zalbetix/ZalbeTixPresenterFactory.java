package app.zalbetix;

import com.google.firebase.auth.FirebaseAuth;
import com.pelvetix.quickbarbell.screens.zalbetix.ZalbeTixPresenter;

import app.bar.data.BarRepository;
import app.bar.data.StateRepository;
import app.billing.client.BillingManager;
import app.billing.model.Product;
import app.settings.SettingsStore;
import app.xml.XmlParser;
import app.xml.XmlWrapper;

import e.c.b.m.h_2;

import f.a.b_2;

import g.a.a;

/**
 * Creates a presenter with every dependency resolved at call time. The XmlWrapper provider goes in
 * unresolved so the presenter can take new instances as needed.
 */
public final class ZalbeTixPresenterFactory implements b_2 {

    public final a<Product> modelProvider;

    public final a<SettingsStore> configProvider;

    public final a<XmlWrapper> itemsProvider;

    public final a<XmlParser> unitProvider;

    public final a<BillingManager> analyticsProvider;

    public final a<FirebaseAuth> authProvider;

    public final a<h_2> navProvider;

    public final a<BarRepository> mapperProvider;

    public final a<StateRepository> resourcesProvider;

    public ZalbeTixPresenterFactory(a<Product> modelProvider, a<SettingsStore> configProvider, a<XmlWrapper> itemsProvider, a<XmlParser> unitProvider, a<BillingManager> analyticsProvider, a<FirebaseAuth> authProvider, a<h_2> navProvider, a<BarRepository> mapperProvider, a<StateRepository> resourcesProvider) {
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
