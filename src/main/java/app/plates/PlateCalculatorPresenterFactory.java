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

/**
 * Builds the plate presenter from the providers. Each dependency is resolved when get runs, except
 * the XML serializer provider, which is passed through so the presenter makes a new wrapper for
 * each serialize call.
 */
public final class PlateCalculatorPresenterFactory implements Factory {
    public final Provider<XmlWrapper> serializerProvider;
    public final Provider<XmlParser> parser;
    public final Provider<WeightListView> adapter;
    public final Provider<BillingManager> dataStore;
    public final Provider<SettingsStore> settings;
    public final Provider<FirebaseAuth> auth;
    public final Provider<FirebaseDatabase> firebaseDependency;
    public final Provider<DiskRepository> plateManager;

    public PlateCalculatorPresenterFactory(
            Provider<XmlWrapper> serializerProvider,
            Provider<XmlParser> parserProvider,
            Provider<WeightListView> adapterProvider,
            Provider<BillingManager> dataStoreProvider,
            Provider<SettingsStore> settingsProvider,
            Provider<FirebaseAuth> authProvider,
            Provider<FirebaseDatabase> firebaseDependencyProvider,
            Provider<DiskRepository> plateManagerProvider) {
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
