/*
 * Dagger factory that builds a new AddBarViewModel on each get, resolving one instance from every
 * stored provider except the XmlWrapper one. That provider is passed through as is, because the
 * view model asks it for a wrapper on each saveState call. The resolved FirebaseDatabase arrives
 * in the constructor as its helper parameter.
 */
package app.bar.viewmodel.add;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.FirebaseDatabase;

import app.billing.client.BillingManager;
import app.settings.SettingsStore;
import app.bar.data.BarRepository;
import app.bar.data.HistoryRepository;
import app.bar.data.TemplateRepository;
import app.core.main.ui.recycler.weights.WeightListView;
import app.xml.XmlParser;
import app.xml.XmlWrapper;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class AddBarViewModelFactory implements Factory {
    /**
     * Not resolved in get; AddBarViewModel keeps the Provider and calls it on every saveState.
     */
    public final Provider<XmlWrapper> xmlWrapperProvider;
    public final Provider<XmlParser> xmlParserProvider;
    public final Provider<DiscTypeRepository> discTypeRepositoryProvider;
    public final Provider<WeightListView> weightListViewProvider;
    public final Provider<BillingManager> billingManagerProvider;
    public final Provider<FirebaseAuth> authProvider;
    public final Provider<FirebaseDatabase> databaseProvider;
    public final Provider<BarRepository> barRepositoryProvider;
    public final Provider<TemplateRepository> templateRepositoryProvider;
    public final Provider<HistoryRepository> historyRepositoryProvider;
    /**
     * The resolved SettingsStore is read in the AddBarViewModel constructor to set the starting
     * unit.
     */
    public final Provider<SettingsStore> settingsStoreProvider;

    public AddBarViewModelFactory(Provider<XmlWrapper> xmlWrapperProvider, Provider<XmlParser> xmlParserProvider, Provider<DiscTypeRepository> discTypeRepositoryProvider, Provider<WeightListView> weightListViewProvider, Provider<BillingManager> billingManagerProvider, Provider<FirebaseAuth> authProvider, Provider<FirebaseDatabase> databaseProvider, Provider<BarRepository> barRepositoryProvider, Provider<TemplateRepository> templateRepositoryProvider, Provider<HistoryRepository> historyRepositoryProvider, Provider<SettingsStore> settingsStoreProvider) {
        this.xmlWrapperProvider = xmlWrapperProvider;
        this.xmlParserProvider = xmlParserProvider;
        this.discTypeRepositoryProvider = discTypeRepositoryProvider;
        this.weightListViewProvider = weightListViewProvider;
        this.billingManagerProvider = billingManagerProvider;
        this.authProvider = authProvider;
        this.databaseProvider = databaseProvider;
        this.barRepositoryProvider = barRepositoryProvider;
        this.templateRepositoryProvider = templateRepositoryProvider;
        this.historyRepositoryProvider = historyRepositoryProvider;
        this.settingsStoreProvider = settingsStoreProvider;
    }

    @Override
    public Object get() {
        // The arguments follow the AddBarViewModel constructor in order: wrapper provider, parser,
        // bar types, list view, billing, auth, database, then the bar, template and history
        // repositories and settings. Swapping two arguments of the same type would compile
        // unnoticed.
        return new AddBarViewModel(xmlWrapperProvider, xmlParserProvider.get(),
                discTypeRepositoryProvider.get(), weightListViewProvider.get(), billingManagerProvider.get(), authProvider.get(), databaseProvider.get(),
                barRepositoryProvider.get(), templateRepositoryProvider.get(), historyRepositoryProvider.get(), settingsStoreProvider.get());
    }
}
