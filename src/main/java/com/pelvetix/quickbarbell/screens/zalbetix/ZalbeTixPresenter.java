package com.pelvetix.quickbarbell.screens.zalbetix;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ViewModel;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.FirebaseDatabase;

import app.bar.data.BarRepository;
import app.bar.data.StateRepository;
import app.bar.data.entity.StateDto;
import app.bar.viewmodel.add.DiscTypeRepository;
import app.billing.client.BillingManager;
import app.billing.model.Product;
import app.data.entity.WorkoutSet;
import app.scene.model.ExerciseItem;
import app.scene.model.ResourceItem;
import app.settings.SettingsStore;
import app.xml.Logger;
import app.xml.XmlParser;
import app.xml.XmlWrapper;
import app.zalbetix.BarbellSelectionPresenter;
import app.zalbetix.ZalbeTixView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Provider;

/**
 * Lists the user's bars as cards and keeps the chosen one: in the shared Product for the next
 * screens, in the database for the next start, and in the saved state for a recreated view.
 */
public class ZalbeTixPresenter extends ViewModel implements BarbellSelectionPresenter {
    /**
     * Both sources are observed separately and may arrive in either order; restoreSelection waits
     * for both.
     */
    public final Product product;
    public final SettingsStore settings;
    public final Provider<XmlWrapper> xmlProvider;
    public final XmlParser parser;
    public final BillingManager billing;
    public final FirebaseAuth auth;
    public final FirebaseDatabase database;
    public final BarRepository barRepository;
    public final StateRepository stateRepository;

    public ZalbeTixView view;
    public List<ExerciseItem> items;
    public StateDto storedState;
    /** The chosen bar's id, 0 until one is chosen. */
    public long selectedBarId;

    public ZalbeTixPresenter(Product product, SettingsStore settings, Provider<XmlWrapper> xmlProvider, XmlParser parser,
                             BillingManager billing, FirebaseAuth auth, FirebaseDatabase database,
                             BarRepository barRepository, StateRepository stateRepository) {
        this.product = product;
        this.settings = settings;
        this.xmlProvider = xmlProvider;
        this.parser = parser;
        this.billing = billing;
        this.auth = auth;
        this.database = database;
        this.barRepository = barRepository;
        this.stateRepository = stateRepository;
    }

    @Override
    public void onResult(ZalbeTixView view) {
        this.view = view;
        view.showLoading();
        barRepository.getBarsLiveData().observe(view.getState(), this::onBarsLoaded);
        stateRepository.observeState().observe(view.getState(), this::onStateLoaded);
    }

    public void onBarsLoaded(List<WorkoutSet> bars) {
        // Card images are looked up by the bar type's ordinal, so the disc list must be in the
        // same order as the bar type constants.
        List<ResourceItem> cards = new DiscTypeRepository().discs;
        items = new ArrayList<>();
        for (WorkoutSet bar : bars) {
            items.add(new ExerciseItem(bar, cards.get(bar.barType.ordinal()).drawableId, true));
        }
        view.showItems(items);
        // With no bars the list is hidden and going on is disabled.
        view.setListVisible(!items.isEmpty());
        view.setButtonEnabled(!items.isEmpty());
        restoreSelection();
    }

    public void onStateLoaded(StateDto state) {
        storedState = state;
        view.setCategory(state);
        restoreSelection();
    }

    /**
     * Once the bars and the kept state are known, selects the bar chosen last (in this session
     * first, then the one kept in the database), or the first bar.
     */
    public final void restoreSelection() {
        // Called from both callbacks, so whichever of bars and state arrives last does the
        // selecting. Until then, and while there are no bars, the loading indicator stays up.
        if (items == null || storedState == null || items.isEmpty()) return;
        // A choice made in this session wins over the stored one; 0 means none was made.
        long wanted = selectedBarId != 0 ? selectedBarId : storedState != null ? storedState.barId : 0;
        // If no bar has the wanted id, the first bar is chosen.
        ExerciseItem chosen = items.get(0);
        for (ExerciseItem item : items) {
            if (item.bar.id == wanted) chosen = item;
        }
        view.selectItem(chosen);
        // choose does not save, so a restored selection is not written back to the database.
        choose(chosen);
        hideLoading();
    }

    private void choose(ExerciseItem item) {
        product.bar = item.bar;
        selectedBarId = item.bar.id;
        view.setUnit(item.bar);
    }

    @Override
    public void selectItem2(ExerciseItem item) {
        choose(item);
        // Only a choice made by the user is stored.
        saveState();
    }

    /**
     * The bar chosen to go on with.
     */
    @Override
    public void showBars(ExerciseItem barbellItem) {
        selectItem2(barbellItem);
    }

    /**
     * Keeps the chosen bar in the database.
     */
    @Override
    public void saveState() {
        StateDto state = new StateDto();
        state.barId = selectedBarId;
        // Writes a new StateDto holding only barId in place of whatever was stored.
        stateRepository.ref.setValue(state);
    }

    @Override
    public String getState() {
        XmlWrapper xml = xmlProvider.get();
        // Only barId is kept; loadJson reads the same key back. Returns null if the string cannot
        // be built.
        xml.putLong("barId", selectedBarId);
        try {
            return xml.toXmlString();
        } catch (Exception e) {
            Logger.logErrorMessage(e.toString());
            return null;
        }
    }

    @Override
    public void loadJson(String jsonState) {
        try {
            Long barId = parser.parse(jsonState).getLong("barId");
            // A missing barId gives 0, so restoreSelection falls back to the stored bar. On a
            // parse failure selectedBarId keeps its value.
            selectedBarId = barId == null ? 0 : barId;
        } catch (Exception e) {
            Logger.logErrorMessage(e.toString());
        }
    }

    @Override
    public void hideLoading() {
        // The view is null once the lifecycle has reached ON_DESTROY.
        if (view != null) view.hideLoading();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    private void onDestroy() {
        view = null;
    }
}
