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

/**
 * Creates an AddBarViewModel; only the XmlWrapper provider is passed in unresolved, so saveState
 * can get a new wrapper on each call.
 */
public final class AddBarViewModelFactory implements Factory {
    public final Provider<XmlWrapper> viewModelFactory;
    public final Provider<XmlParser> jsonParser;
    public final Provider<DiscTypeRepository> discRepository;
    public final Provider<WeightListView> barRepository;
    public final Provider<BillingManager> router;
    public final Provider<FirebaseAuth> auth;
    public final Provider<FirebaseDatabase> helper;
    public final Provider<BarRepository> weightHistoryManager;
    public final Provider<TemplateRepository> barStorage;
    public final Provider<HistoryRepository> historyStorage;
    public final Provider<SettingsStore> settings;

    public AddBarViewModelFactory(Provider<XmlWrapper> viewModelFactory, Provider<XmlParser> jsonParser, Provider<DiscTypeRepository> discRepository, Provider<WeightListView> barRepository, Provider<BillingManager> router, Provider<FirebaseAuth> auth, Provider<FirebaseDatabase> helper, Provider<BarRepository> weightHistoryManager, Provider<TemplateRepository> barStorage, Provider<HistoryRepository> historyStorage, Provider<SettingsStore> settings) {
        this.viewModelFactory = viewModelFactory;
        this.jsonParser = jsonParser;
        this.discRepository = discRepository;
        this.barRepository = barRepository;
        this.router = router;
        this.auth = auth;
        this.helper = helper;
        this.weightHistoryManager = weightHistoryManager;
        this.barStorage = barStorage;
        this.historyStorage = historyStorage;
        this.settings = settings;
    }

    @Override
    public Object get() {
        // Every other dependency is resolved from its provider each time get is called.
        return new AddBarViewModel(viewModelFactory, jsonParser.get(),
                discRepository.get(), barRepository.get(), router.get(), auth.get(), helper.get(),
                weightHistoryManager.get(), barStorage.get(), historyStorage.get(), settings.get());
    }
}
