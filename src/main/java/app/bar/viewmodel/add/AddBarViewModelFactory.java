package app.bar.viewmodel.add;

import com.google.firebase.auth.FirebaseAuth;

import e.c.b.m.h_2;

import app.billing.client.BillingManager;
import app.settings.SettingsStore;
import app.bar.data.BarRepository;
import app.bar.data.HistoryRepository;
import app.bar.data.TemplateRepository;
import app.core.main.ui.recycler.weights.WeightListView;
import app.xml.XmlParser;
import app.xml.XmlWrapper;

import f.a.b_2;

/**
 * Creates an AddBarViewModel; only the XmlWrapper provider is passed in unresolved, so saveState
 * can get a new wrapper on each call.
 */
public final class AddBarViewModelFactory implements b_2 {
    public final g.a.a<XmlWrapper> viewModelFactory;
    public final g.a.a<XmlParser> jsonParser;
    public final g.a.a<DiscTypeRepository> discRepository;
    public final g.a.a<WeightListView> barRepository;
    public final g.a.a<BillingManager> router;
    public final g.a.a<FirebaseAuth> auth;
    public final g.a.a<h_2> helper;
    public final g.a.a<BarRepository> weightHistoryManager;
    public final g.a.a<TemplateRepository> barStorage;
    public final g.a.a<HistoryRepository> historyStorage;
    public final g.a.a<SettingsStore> settings;

    public AddBarViewModelFactory(g.a.a<XmlWrapper> viewModelFactory, g.a.a<XmlParser> jsonParser, g.a.a<DiscTypeRepository> discRepository, g.a.a<WeightListView> barRepository, g.a.a<BillingManager> router, g.a.a<FirebaseAuth> auth, g.a.a<h_2> helper, g.a.a<BarRepository> weightHistoryManager, g.a.a<TemplateRepository> barStorage, g.a.a<HistoryRepository> historyStorage, g.a.a<SettingsStore> settings) {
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
