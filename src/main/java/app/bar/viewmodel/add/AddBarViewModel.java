/*
 * Holds the add-bar input (bar type, weight, unit) and drives an AddBarView through a
 * WeakReference, so a destroyed screen is not kept alive. onResult binds the view, shows the input
 * and starts observing the bars LiveData. onHistoryLoaded turns each emitted list into rows in
 * weightListView, and refreshView reads those rows to set the empty, button and loading states.
 * addBar saves through BarRepository, saveState and restoreState move the input through an XML
 * string, and deleteHistory removes bars with their templates and history. onCleared detaches the
 * repository and auth listeners.
 */
package app.bar.viewmodel.add;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.FirebaseDatabase;
import com.pelvetix.apps.quickbarbell.R;

import app.billing.model.ChainStyle;
import app.billing.client.BillingManager;
import app.settings.SettingsStore;
import app.settings.WeightUnit;
import app.data.entity.SetTemplate;
import app.data.entity.WorkoutSet;
import app.bar.data.BarRepository;
import app.bar.data.HistoryRepository;
import app.bar.data.TemplateRepository;
import app.core.main.ui.recycler.weights.WeightListView;
import app.core.main.ui.recycler.weights.row.WeightRow;
import app.core.main.ui.recycler.weights.row.WeightRowHeader;
import app.scene.model.ResourceItem;
import app.xml.XmlParser;
import app.xml.XmlWrapper;

import java.lang.ref.WeakReference;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Provider;
import javax.xml.transform.TransformerException;

public class AddBarViewModel extends ViewModel implements AddBarPresenter {
    public Provider<XmlWrapper> xmlWrapperProvider;
    public final WeightListView weightListView;
    public final DiscTypeRepository discTypeRepository;
    public final BillingManager billingManager;
    public XmlParser xmlParser;
    /**
     * A weight of zero means nothing has been entered, and addBar refuses to save it.
     */
    public BigDecimal weight = BigDecimal.ZERO;
    public WeightUnit unit = WeightUnit.KILOGRAM;

    /**
     * Row count seen by the last refreshView, used to detect a change or a drop to zero;
     * showHistoryEditor and saveHistoryEdit act only when it is exactly 1.
     */
    public int historyCount;
    public final FirebaseAuth auth;
    /**
     * Refers to null until onResult binds a view, so hasView is false before then.
     */
    public WeakReference<AddBarView> viewRef;
    public List<ResourceItem> discList;
    /**
     * Fetched once on the first onResult and reused, so a rebound view observes the same LiveData.
     */
    public LiveData<List<WorkoutSet>> barsLiveData;
    public ResourceItem selectedDisc;
    public BarRepository barRepository;
    public final TemplateRepository templateRepository;
    public final HistoryRepository historyRepository;
    /**
     * Kept in a field so that onCleared removes the same listener instance that the constructor
     * added.
     */
    public final FirebaseAuth.AuthStateListener authListener = this::onAuthChanged;

    public AddBarViewModel(Provider<XmlWrapper> xmlWrapperProvider,
                           XmlParser xmlParser,
                           DiscTypeRepository discTypeRepository,
                           WeightListView weightListView,
                           BillingManager billingManager,
                           FirebaseAuth auth,
                           FirebaseDatabase helper,
                           BarRepository barRepository,
                           TemplateRepository templateRepository,
                           HistoryRepository historyRepository,
                           SettingsStore settings) {
        this.xmlWrapperProvider = xmlWrapperProvider;
        this.xmlParser = xmlParser;
        this.weightListView = weightListView;
        this.discTypeRepository = discTypeRepository;
        this.billingManager = billingManager;
        this.unit = settings.getUnit();
        this.auth = auth;
        viewRef = new WeakReference<>(null);
        discList = discTypeRepository.discs;
        // The first entry (STRAIGHT, from DiscTypeRepository) is the default selection; an empty
        // list would throw here.
        selectedDisc = discList.get(0);

        this.barRepository = barRepository;
        this.templateRepository = templateRepository;
        this.historyRepository = historyRepository;
        // Registers an auth listener so the screen shows the sign-in state when the user signs
        // out; onCleared removes it.
        auth.addAuthStateListener(authListener);
    }

    @Override
    public void addBar() {
        // compareTo is used rather than equals, so 0 and 0.00 both count as no weight; equals
        // would treat 0.00 as different because of its scale.
        if (weight.compareTo(BigDecimal.ZERO) == 0) {
            if (!hasView()) return;
            getView().showMessage(R.string.abi_specify_weight);
            return;
        }
        // The save happens whether or not a view is attached; only the confirmation message needs
        // the view.
        barRepository.saveBar(new WorkoutSet(selectedDisc.resource,
                weight,
                unit));
        if (!hasView()) return;
        getView().showMessage(R.string.abi_bar_added);
    }

    @Override
    public void onResult(AddBarView view) {

        this.viewRef = new WeakReference<>(view);
        boolean isAuth = auth.currentUser != null;
        // When signed out, only the no-auth state is shown: the inputs are not filled in and
        // nothing is observed.
        if (!isAuth) {
            view.showNoAuth();
            return;
        }
        if (hasView()) {
            getView().showDiscs(discList);
        }
        if (hasView()) {
            getView().showDisc(selectedDisc);
            getView().showSelectedDisc(selectedDisc);
        }
        if (hasView()) {
            getView().showWeight(weight);
        }
        if (hasView()) {
            getView().showUnit(unit);
        }
        // Later calls reuse this LiveData and add another observer tied to the new view's
        // lifecycle.
        if (null == barsLiveData) {
            barsLiveData = barRepository.getBarsLiveData();
        }
        if (hasView()) {
            barsLiveData.observe(getView().getLifecycle(), this::onHistoryLoaded);
        }
        billingManager.purchasesLiveData
                .observe(getView().getLifecycle(), style -> {
                });
    }

    /**
     * FirebaseAuth calls this when it is registered and on each auth change. Only the signed-out
     * case is handled, and it reads the field, not the argument.
     */
    public void onAuthChanged(FirebaseAuth auth) {
        boolean isAuth = this.auth.currentUser != null;
        if (!isAuth && hasView()) {
            getView().showNoAuth();
        }
    }

    @Override
    public String saveState() {
        XmlWrapper wrapper = xmlWrapperProvider.get();
        // The bar type is stored by ChainStyle name and the unit by ordinal. restoreState reverses
        // them with valueOf and values()[...], so renaming or reordering those enums changes how
        // saved strings decode.
        wrapper.putText("barType", selectedDisc.resource.name());
        wrapper.putDecimal("weight", weight);
        wrapper.putInt("unit", unit.ordinal());
        try {
            return wrapper.toXmlString();
        } catch (TransformerException e) {
            // A transform failure is rethrown unchecked, so callers never get a partial string.
            throw new RuntimeException(e);
        }
    }

    @Override
    public void restoreState(String json) {
        try {
            XmlWrapper jsonWrapper = xmlParser.parse(json);
            String discName = jsonWrapper.getText("barType");
            weight = jsonWrapper.getDecimal("weight");
            unit = WeightUnit.values()[jsonWrapper.getInt("unit")];
            // With no barType entry, the current selection stays. A name that matches no item in
            // discTypeRepository.discs leaves selectedDisc null.
            if (discName != null) {
                ChainStyle style = ChainStyle.valueOf(discName);
                ResourceItem found = null;
                for (ResourceItem item : discTypeRepository.discs) {
                    if (item.resource.equals(style)) {
                        found = item;
                        break;
                    }
                }
                selectedDisc = found;
            }
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Replaces all rows with one header row per WorkoutSet, in the order the LiveData gives;
     * refreshView later compares this row count with the LiveData size.
     */
    public void onHistoryLoaded(List<WorkoutSet> items) {
        ArrayList<WeightRow> rows = new ArrayList<>();
        for (WorkoutSet e : items) {
            rows.add(new WeightRowHeader(e));
        }
        weightListView.setItems(rows);
    }

    /**
     * Both this and setDisc replace selectedDisc; this one updates the highlighted choice, while
     * setDisc calls showDisc.
     */
    @Override
    public void selectDisc(ResourceItem disc) {
        selectedDisc = disc;
        if (hasView()) {
            getView().showSelectedDisc(disc);
        }
    }

    /**
     * Only stores the value and makes no view call.
     */
    @Override
    public void setWeight(BigDecimal weight) {
        this.weight = weight;
    }

    @Override
    public void setDisc(ResourceItem selectedDisc) {
        this.selectedDisc = selectedDisc;
        if (hasView()) {
            getView().showDisc(selectedDisc);
        }
    }

    @Override
    public WeightListView getHistory() {
        return weightListView;
    }

    @Override
    public void refreshView() {
        if (getView() == null) return;
        List<WeightRow> list = weightListView.getItems();
        // Example: historyCount 2 and 0 rows now gives both flags true, so hideContent runs; 0
        // before and 3 now gives only itemCountChanged, and showEmpty runs because the new count
        // is positive.
        boolean itemCountChanged = (this.historyCount != list.size());
        boolean inflateHolderView = (this.historyCount != 0 && list.size() == 0);
        // Updated before the branches, so they test the new count.
        this.historyCount = list.size();

        if (historyCount > 0) {
            getView().showEmpty();
        } else if (inflateHolderView) {
            getView().hideContent();
        }

        if (itemCountChanged) {
            // The button shows only with exactly one row, which matches the historyCount == 1
            // checks in showHistoryEditor and saveHistoryEdit.
            getView().setButtonVisible(list.size() == 1);
            // Loading is shown while the adapter's row count differs from the LiveData size; getValue()
            // is assumed to be non-null.
            getView().setLoading(barsLiveData.getValue().size() != list.size());
        }
    }

    @Override
    public void setUnit(WeightUnit unit) {
        this.unit = unit;
    }

    @Override
    public void showHistoryEditor() {
        // The cast expects the single row to be a WeightRowHeader, which is the only row type
        // onHistoryLoaded adds.
        if (historyCount == 1) {
            if (!hasView()) return;
            List<WeightRow> rows = weightListView.getItems();
            WeightRowHeader item = (WeightRowHeader) rows.get(0);
            getView().showEditor(item.unit, item.weight, item.style);
        }
    }

    @Override
    public void saveHistoryEdit(WeightUnit unit, BigDecimal weight, ChainStyle style) {
        if (historyCount == 1) {
            if (!hasView()) return;
            List<WeightRow> rows = weightListView.getItems();
            WeightRowHeader item = (WeightRowHeader) rows.get(0);
            // The edit is written both to the WorkoutSet and to the row's own unit, weight and
            // style, so the row displays it. updateItem, the repository update and refresh then
            // follow in that order.
            WorkoutSet workoutSet = item.workoutSet;
            workoutSet.unit = unit;
            workoutSet.weight = weight;
            workoutSet.barType = style;
            item.style = style;
            item.weight = weight;
            item.unit = unit;
            weightListView.updateItem(item);
            barRepository.update(workoutSet);
            weightListView.refresh();
        }
    }

    @Override
    public void deleteHistory() {
        List<WorkoutSet> toDelete = new ArrayList<>();
        // Collects the WorkoutSet from each header row and skips other row types.
        for (WeightRow row: weightListView.getItems()) {
            if (row instanceof WeightRowHeader)
                toDelete.add(((WeightRowHeader) row).workoutSet);
        }

        for (WorkoutSet item: toDelete) {
            // For each bar, the templates are loaded first, and then their history and the
            // templates themselves are removed. observeForever binds no lifecycle, so this
            // observer runs again on each later emission of that LiveData.
            templateRepository.findListByBarId(item.id).observeForever(list -> removeBarData(item, list));
        }
        // The bars are removed at once, without waiting for those template lookups to complete.
        barRepository.removeAll(toDelete);
        getView().hideContent();
    }

    /**
     * History is deleted by each template's id before the templates are deleted by the bar's id.
     */
    public void removeBarData(WorkoutSet bar, List<SetTemplate> templates) {
        for (SetTemplate template: templates) {
            historyRepository.removeByTemplateId(template.id);
        }
        templateRepository.removeByBarId(bar.id);
    }

    @Override
    public void onCleared() {
        barRepository.unbindListener();
        templateRepository.detachListener();
        historyRepository.detachListener();
        auth.removeAuthStateListener(authListener);
    }

    public boolean hasView() {
        return getView() != null;
    }

    /**
     * Returns null before onResult and after the view has been collected.
     */
    public AddBarView getView() {
        return viewRef.get();
    }
}
