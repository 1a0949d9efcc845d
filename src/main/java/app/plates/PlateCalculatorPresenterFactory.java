package app.plates;

import com.google.firebase.auth.FirebaseAuth;

import app.billing.client.BillingManager;
import app.bar.data.DiskRepository;
import app.settings.SettingsStore;
import app.core.main.ui.recycler.weights.WeightListView;
import app.xml.XmlParser;
import app.xml.XmlWrapper;

import e.c.b.m.h_2;

import f.a.b_2;

import g.a.a;

/**
 * Builds the plate presenter from the providers. Each dependency is resolved when get runs, except
 * the XML serializer provider, which is passed through so the presenter makes a new wrapper for
 * each serialize call.
 */
public final class PlateCalculatorPresenterFactory implements b_2 {
    public final a<XmlWrapper> serializerProvider;
    public final a<XmlParser> parser;
    public final a<WeightListView> adapter;
    public final a<BillingManager> dataStore;
    public final a<SettingsStore> settings;
    public final a<FirebaseAuth> auth;
    public final a<h_2> firebaseDependency;
    public final a<DiskRepository> plateManager;

    public PlateCalculatorPresenterFactory(
            a<XmlWrapper> serializerProvider,
            a<XmlParser> parserProvider,
            a<WeightListView> adapterProvider,
            a<BillingManager> dataStoreProvider,
            a<SettingsStore> settingsProvider,
            a<FirebaseAuth> authProvider,
            a<h_2> firebaseDependencyProvider,
            a<DiskRepository> plateManagerProvider) {
        this.serializerProvider = serializerProvider;
        this.parser = parserProvider;
        this.adapter = adapterProvider;
        this.dataStore = dataStoreProvider;
        this.settings = settingsProvider;
        this.auth = authProvider;
        this.firebaseDependency = firebaseDependencyProvider;
        this.plateManager = plateManagerProvider;
    }

    @Override
    public Object get() {
        // A new presenter is built on every call; reuse depends on the caller.
        return new PlateCalculatorPresenter(
                this.serializerProvider,
                this.parser.get(),
                this.adapter.get(),
                this.dataStore.get(),
                this.settings.get(),
                this.auth.get(),
                this.firebaseDependency.get(),
                this.plateManager.get()
        );
    }
}
