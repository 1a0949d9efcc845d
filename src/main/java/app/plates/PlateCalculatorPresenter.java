/*
 * Holds the plate calculator's input state (weight, count, unit) and the stored plate list in a
 * ViewModel, so the state outlives the screen. The screen attaches through onResult and is kept
 * only by a weak reference, so view calls go through getView and mostly through hasView. The
 * repository's live list flows into groupPlates, which builds rows for the shared WeightListView,
 * while calculate and addPlates write back to the repository. An auth listener added in the
 * constructor and removed in onCleared sends the screen to login when no user is signed in, and
 * serialize and restore carry the input state as XML.
 */
package app.plates;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.FirebaseDatabase;
import com.pelvetix.apps.quickbarbell.R;

import app.billing.client.BillingManager;
import app.bar.data.DiskRepository;
import app.bar.data.FilteredRemoveListener;
import app.bar.data.Mappers;
import app.data.entity.WeightEntry;
import app.settings.SettingsStore;
import app.settings.WeightUnit;
import app.core.main.ui.recycler.weights.WeightListView;
import app.core.main.ui.recycler.weights.row.WeightRow;
import app.core.main.ui.recycler.weights.row.WeightRowItem;
import app.xml.XmlParser;
import app.xml.XmlWrapper;

import java.lang.ref.WeakReference;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import javax.inject.Provider;
import javax.xml.transform.TransformerException;

public class PlateCalculatorPresenter extends ViewModel implements PlateCalculatorView {

    public Provider<XmlWrapper> xmlWrapperProvider;
    public DiskRepository diskRepository;
    /**
     * Starts at zero, which calculate treats as no weight entered.
     */
    public BigDecimal weight = BigDecimal.ZERO;
    public int count;
    public final WeightListView weightListView;
    /**
     * List size seen by the previous refreshCount call; starts at 0.
     */
    public int lastSetCount;
    public final BillingManager billingManager;
    /**
     * Weak, so the presenter does not keep a destroyed screen alive; empty until onResult.
     */
    public WeakReference<PlateSetScreen> viewRef;
    /**
     * Created on the first signed-in onResult and reused by later screens.
     */
    public LiveData<List<WeightEntry>> sets;
    /**
     * Initialised from settings, later overwritten by applySet, setUnit or restore.
     */
    public WeightUnit unit;
    public XmlParser xmlParser;
    public final FirebaseAuth auth;
    /**
     * Rows from the latest groupPlates call; an empty list until the first emission.
     */
    public List<WeightRow> items;
    /**
     * Held in a field so that the same listener instance can be removed in onCleared.
     */
    public final FirebaseAuth.AuthStateListener authListener = this::onAuthChanged;

    public PlateCalculatorPresenter(
            Provider<XmlWrapper> xmlWrapperProvider,
            XmlParser xmlParser,
            WeightListView weightListView,
            BillingManager billingManager,
            SettingsStore settings,
            FirebaseAuth auth,
            FirebaseDatabase firebaseDependency,
            DiskRepository diskRepository) {
        // Starts with an empty reference so getView returns null before a screen attaches.
        this.viewRef = new WeakReference<>(null);
        this.xmlWrapperProvider = xmlWrapperProvider;
        this.xmlParser = xmlParser;
        this.weightListView = weightListView;
        this.billingManager = billingManager;
        unit = settings.getUnit();
        this.auth = auth;
        this.items = Collections.emptyList();
        this.diskRepository = diskRepository;
        // Sends the screen to login as soon as the signed-in user disappears; onCleared removes it.
        this.auth.addAuthStateListener(authListener);
    }

    @Override
    public void applySet(WeightRowItem set) {
        // Applies only while a screen is attached and the plate list is empty; otherwise the
        // tapped set is ignored.
        if (hasView() && weightListView.getItems().size() == 0) {
            weight = set.weight;
            count = set.count;
            unit = set.unit;
            getView().setWeight(weight);
            getView().setCount(count);
            getView().setUnit(unit);
        }
    }

    @Override
    public void addPlates() {
        // Flattens the entries of each WeightRowItem row; other row types are skipped.
        ArrayList<WeightEntry> plates = new ArrayList<>();

        for (WeightRow item : weightListView.getItems()) {
            if (item instanceof WeightRowItem) {
                plates.addAll(((WeightRowItem)item).entries);
            }
        }
        // The repository's stored plates are replaced with exactly the listed entries.
        diskRepository.replaceAll(plates, null);
        getView().showLoading();
    }

    @Override
    public void calculate() {
        int messageId;
        // compareTo ignores scale, so 0 and 0.00 both count as no weight.
        if (weight.compareTo(BigDecimal.ZERO) == 0) {
            messageId = R.string.adi_specify_weight;
        } else if (weight.compareTo(unit.defaultBarWeight) > 0) {
            messageId = R.string.adi_max_weight;
        } else {
            ArrayList<WeightEntry> plates = new ArrayList<>();
            // Example: weight 20 and count 3 give three entries of 20 in the current unit; a count
            // of 0 or less gives none.
            for (int i = 0; i < count; i++) {
                plates.add(new WeightEntry(weight, unit));
            }
            // ref must be initialised before the query below uses it.
            diskRepository.ensureRef();
            // drop the stored plates of this weight, then save the new set
            diskRepository.ref.orderByChild("weight").equalTo(Mappers.weightMapper.toHundredths(weight))
            .addListenerForSingleValueEvent(new FilteredRemoveListener(diskRepository, unit, () -> {
                // Runs as the removal listener's callback, so saving happens only after the query
                // result has been handled.
                diskRepository.saveAll(plates, null);
            }));
            // The confirmation is chosen before the asynchronous removal and save complete.
            messageId = R.string.adi_plate_set;

        }

        showMessageRes(messageId);
    }

    @Override
    public void onResult(PlateSetScreen result) {

        // Replaces any earlier screen; the reference is weak.
        viewRef = new WeakReference<>(result);

        // Without a signed-in user the screen is redirected and nothing is observed.
        if (auth.currentUser == null) {
            result.navigateToLogin();
        } else {
            //update view
            if (hasView()) getView().setWeight(weight);
            if (hasView()) getView().setCount(count);
            if (hasView()) getView().setUnit(unit);

            // Created only once, so a screen that reattaches observes the same LiveData.
            if (sets == null) {
                sets = this.diskRepository.observeAll();
            }

            // Bound to the screen's lifecycle, so the observer is dropped when that screen is
            // destroyed.
            if (hasView()) sets.observe(getView().getLifecycle(), this::groupPlates);

            //subscribe set events
            billingManager.purchasesLiveData.observe(getView().getLifecycle(), set -> {

            });
        }
    }

    /**
     * Reads the presenter's own auth instance rather than the argument.
     */
    public void onAuthChanged(FirebaseAuth auth) {
        if (this.auth.currentUser == null) {
            if (hasView()) getView().navigateToLogin();
        }
    }

    /**
     * Called with each repository emission; rebuilds items and the list from scratch.
     */
    public void groupPlates(List<WeightEntry> plates) {
        // weights in descending order, one row per weight and unit
        TreeMap<BigDecimal, Map<WeightUnit, WeightRowItem>> itemsByWeight
                = new TreeMap<>(Collections.reverseOrder());

        for (WeightEntry plate: plates) {
            BigDecimal w = plate.weight;

            // TreeMap lookups use compareTo, so 20.0 and 20.00 share one weight key.
            Map<WeightUnit, WeightRowItem> itemsByUnit = itemsByWeight.get(w);
            if (itemsByUnit == null) {
                itemsByUnit = new HashMap<>();
                itemsByWeight.put(w, itemsByUnit);
            }

            WeightUnit u = plate.unit;
            WeightRowItem item = itemsByUnit.get(u);

            // Example: plates of 20, 10 and 20 in the same unit give a row for 20 with the second
            // plate appended and its count raised by one, then a row for 10.
            if (item == null) {
                item = new WeightRowItem(plate);
                itemsByUnit.put(u, item);
            } else {
                item.entries.add(plate);
                item.count += 1;
            }
        }

        ArrayList<WeightRow> result = new ArrayList<>();

        for (Map.Entry<BigDecimal, Map<WeightUnit, WeightRowItem>> e : itemsByWeight.entrySet()) {
            Map<WeightUnit, WeightRowItem> map = e.getValue();
            // Rows for the same weight but different units come out in HashMap order.
            result.addAll(map.values());
        }

        items = result;

        weightListView.setItems(result);
    }

    @Override
    public String serialize() {
        // A wrapper is taken from the provider on each call.
        XmlWrapper xml = xmlWrapperProvider.get();
        xml.putDecimal("weight", weight);
        xml.putInt("count", count);
        // The unit is stored by ordinal, so reordering the WeightUnit constants changes how saved
        // states restore.
        xml.putInt("unit", unit.ordinal());
        try {
            return xml.toXmlString();
        } catch (TransformerException e) {
            // Transformer failures are rethrown unchecked.
            throw new RuntimeException(e);
        }
    }

    @Override
    public void restore(String state) {
        try {
            XmlWrapper xml = xmlParser.parse(state);
            weight = xml.getDecimal("weight");
            count = xml.getInt("count");
            // An ordinal outside the enum range throws; any failure surfaces as RuntimeException,
            // and fields assigned earlier in this block stay changed.
            unit = WeightUnit.values()[xml.getInt("unit")];
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void setWeight(BigDecimal weight) {
        this.weight = weight;
    }

    @Override
    public WeightListView getAdapter() {
        return this.weightListView;
    }

    @Override
    public void refreshCount() {

        PlateSetScreen view = getView();

        if (view == null) return;

        int prevCount = lastSetCount;
        // Compared with the previous call's size to detect a change.
        lastSetCount = weightListView.getItems().size();
        boolean countChanged = prevCount != lastSetCount;

        // A non-empty list calls showEmpty, and an empty one calls showLoading.
        if (lastSetCount > 0) {
            getView().showEmpty();
        } else {
            getView().showLoading();
        }

        // Updated only on a change: enabled while the number of grouped rows differs from the
        // list's size. Example: previous 0, now 3, items 3 gives disabled.
        if (countChanged) getView().setAddEnabled(items.size() != lastSetCount);
    }

    @Override
    public void setUnit(WeightUnit unit) {
        this.unit = unit;
    }

    @Override
    public void setCount(int count) {
        this.count = count;
    }

    @Override
    public void onCleared() {
        // Undoes the constructor's listener registration along with the repository binding.
        diskRepository.unbindListener();
        auth.removeAuthStateListener(authListener);
    }

    public boolean hasView() {
        return getView() != null;
    }

    public final void showMessageRes(int message) {
        if (hasView()) getView().showMessage(message);
    }

    /**
     * Null before onResult or once the screen has been collected.
     */
    public PlateSetScreen getView() {
        return this.viewRef.get();
    }
}
