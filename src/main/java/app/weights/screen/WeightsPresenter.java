/*
 * Builds the rows of a weight breakdown screen: a header for the bar, then one row per plate
 * weight and unit with its count. The weight set either comes ready from the Product or is
 * assembled by loadData from id lists once the disk list and the bar arrive through LiveData. Two
 * flags are fetched alongside, and notifyReady builds rows only after the weight set and both
 * flags are known, then sets loaded and calls the listener. attachView pushes title, subtitle and
 * weight set to the view, and onCleared removes every observer loadData registered.
 */
package app.weights.screen;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;

import app.util.AppUtils;
import app.billing.Callback;
import app.billing.model.ChainStyle;
import app.billing.model.Product;
import app.billing.bill.Bill;
import app.billing.client.BillingManager;
import app.settings.SettingsStore;
import app.settings.WeightUnit;
import app.bar.data.BarRepository;
import app.bar.data.DiskRepository;
import app.bar.data.NonEmptyIntListener;
import app.data.entity.WeightEntry;
import app.data.entity.WorkoutSet;
import app.core.main.ui.recycler.weights.WeightListView;
import app.core.main.ui.recycler.weights.row.WeightRow;
import app.core.main.ui.recycler.weights.row.WeightRowHeader;
import app.core.main.ui.recycler.weights.row.WeightRowItem;
import app.xml.XmlParser;
import app.xml.XmlWrapper;

import java.lang.ref.WeakReference;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import javax.inject.Provider;

/**
 * WeightsPresenter -- used by ShowWeightsActivity
 */

public class WeightsPresenter extends ViewModel implements Callback<WeightsView> {

    /**
     * Shared with notifyReady, which overwrites its flags and refills its row list on each call.
     */
    public final WeightsState state;

    /**
     * Held weakly, so the presenter does not keep a detached view reachable; getView returns null
     * once the referent is gone.
     */
    public WeakReference<WeightsView> viewRef;

    public final BarRepository barRepository;
    public final DiskRepository diskRepository;

    /**
     * Read from settings once at construction; loadData queries for the other unit, and attachView
     * formats totals with this one.
     */
    public final WeightUnit unit;

    public XmlParser xmlParser;
    public Provider<XmlWrapper> xmlWrapperProvider;

    /**
     * Taken from the Product; attachView subtracts it from the rounded total to build the
     * subtitle.
     */
    public BigDecimal targetWeight;

    /**
     * Null means the repository has not answered yet; notifyReady waits until both flags are
     * non-null.
     */
    public Boolean poundsPreferred;
    public Boolean halfStepEnabled;

    /**
     * Given by the Product or built by buildRows; notifyReady waits for it, and attachView needs
     * it non-null.
     */
    public Bill barSet;
    /**
     * Filled by the loadData observers; buildRows does nothing until both the disk list and the
     * bar are set.
     */
    public List<WeightEntry> weights;
    public WorkoutSet bar;

    /**
     * Cached by the first attachView, so later attaches reuse them instead of recomputing.
     */
    public String title;
    public String subtitle;

    /**
     * Null until notifyReady runs, then the same list object as state.rows.
     */
    public List<WeightRow> rows;

    /**
     * Set by notifyReady once rows are built.
     */
    public boolean loaded = false;

    public WeightListView rowsView;
    public WeightsListener listener;
    /**
     * Removes each observer that loadData registers; onCleared runs them when the presenter is cleared.
     */
    public final List<Runnable> observerRemovals = new ArrayList<>();

    public WeightsPresenter(Product product,
                            SettingsStore settingsStore,
                            WeightListView rowsView,
                            Provider<XmlWrapper> xmlWrapperProvider,
                            XmlParser xmlParser,
                            BillingManager instanceStore,
                            BarRepository barRepository,
                            DiskRepository diskRepository) {

        barSet = product.bill;
        targetWeight = product.weight;

        this.unit = settingsStore.getUnit();
        this.rowsView = rowsView;
        this.xmlWrapperProvider = xmlWrapperProvider;
        this.xmlParser = xmlParser;
        viewRef = new WeakReference<>(null);

        state = new WeightsState();

        this.barRepository = barRepository;
        this.diskRepository = diskRepository;

        // A Product that already carries a weight set skips the id-list path, so the null
        // arguments are never checked; otherwise nothing loads until loadData is called with the
        // id lists and a bar id.
        boolean fetchData = (barSet != null);

        if (fetchData) {
            loadData(null, null);
        }
    }

    public void attachView(WeightsView view) {

        viewRef = new WeakReference<>(view);

        // 1. Prepare Title: total weight, "x2" for double dumbbells
        if (title == null) {

            BigDecimal total = barSet.total();

            BigDecimal displayedValue = AppUtils.toKilograms(total, unit);
            // The x2 suffix marks a DOUBLE_DUMBBELL set; any other chain style gets none.
            title = AppUtils.formatDecimal(displayedValue) +
                    (barSet.bar.barType == ChainStyle.DOUBLE_DUMBBELL ? "x2" : "");
        }

        // 2. Prepare Subtitle: body weight and signed difference to the total
        if (subtitle == null) {

            // Both values are rounded to two places before subtracting; e.g. a rounded total of
            // 62.50 against a target of 60 gives 2.50, which gets a leading plus.
            BigDecimal barWeight = AppUtils.toKilograms(barSet.total(), unit);
            barWeight = AppUtils.roundTo2Places(barWeight);

            BigDecimal difference = barWeight.subtract(AppUtils.roundTo2Places(targetWeight));

            StringBuilder builder = new StringBuilder();
            builder.append(difference.compareTo(BigDecimal.ZERO) > 0 ? "+" : "").
                    append(AppUtils.formatDecimal(difference));

            String signAndDifference = builder.toString();

            // A zero difference gets no plus sign, so it is left out only when formatDecimal
            // renders it as exactly 0.
            subtitle = AppUtils.formatDecimal(targetWeight) +
                    (signAndDifference.equals("0")
                            ? "" : "; " + signAndDifference); //hide "0" value
        }


        if (getView() != null) getView().showSummary(title, subtitle);

        if (getView() != null) getView().showWeightSet(barSet);

        // When notifyReady has not run yet this passes null; later rebuilds clear and refill the
        // same list in place once it exists.
        rowsView.setItems(rows);
    }

    /**
     * Starts a load for each value still null; the id arguments are needed only when no weight set
     * exists yet.
     */
    @SuppressWarnings("ConstantConditions")
    public final void loadData(List<List<List<Long>>> barSets, Long barId) {

        // poundsPreferred flag
        if (poundsPreferred == null) {

            // Picks the unit opposite the settings unit: KILOGRAM queries POUND, any other unit
            // queries KILOGRAM.
            final WeightUnit unit = this.unit == WeightUnit.KILOGRAM ? WeightUnit.POUND : WeightUnit.KILOGRAM;

            // Each emission re-runs notifyReady until the presenter is cleared.
            observeForever(barRepository.hasBarsWithUnit(unit), exists -> {

                // Stores whatever hasBarsWithUnit emits for that other unit.
                this.poundsPreferred = exists;
                notifyReady();
            });
        }

        // halfStepEnabled buttons flag
        if (halfStepEnabled == null) {

            final WeightUnit unit = this.unit == WeightUnit.KILOGRAM ? WeightUnit.POUND : WeightUnit.KILOGRAM;

            // ensureRef runs first because the query below reads diskRepository.ref.
            diskRepository.ensureRef();

            MutableLiveData<Boolean> halfStepEnabled = new MutableLiveData<>();

            // The listener is handed the LiveData observed below, so the query's answer reaches
            // this presenter through it.
            NonEmptyIntListener nel =
                    new NonEmptyIntListener(diskRepository, halfStepEnabled);

            // Matches disks whose unit child equals the other unit's ordinal, so reordering
            // WeightUnit constants changes which disks match; at most one result is read, once.
            diskRepository.ref.orderByChild("unit")
                    .equalTo(unit.ordinal())
                    .limitToFirst(1)
                    .addListenerForSingleValueEvent(nel);

            observeForever(halfStepEnabled, hasDisks -> {

                this.halfStepEnabled = hasDisks;
                notifyReady();
            });
        }

        // Use arrays on launch
        if (barSet == null) {

            // The constructor never reaches this branch with nulls, because it calls loadData only
            // when a weight set already exists.
            if (barSets == null)
                throw new RuntimeException("Bars Data was not provided");
            if (barId == null) throw new RuntimeException("BarId was not provided");

            // The disk list and the bar arrive independently; each observer calls buildRows, which
            // acts only once both are present and again on every later emission.
            observeForever(this.diskRepository.fetchDisks(), weights -> {

                this.weights = weights;
                buildRows(barSets);
            });

            observeForever(this.barRepository.loadBar(barId), bar -> {

                this.bar = bar;
                buildRows(barSets);
            });
        }

        // On a first load this returns early because both flags start null; the observers call it
        // again as answers arrive.
        notifyReady();
    }

    /**
     * The parameter holds the id lists, distinct from the this.weights disk list; each id pair
     * becomes a sorted two-sided Bill.
     */
    public final void buildRows(List<List<List<Long>>> weights) {

        if (this.weights != null && bar != null) {

            Map<Long, WeightEntry> weightMap = new HashMap<>();
            // Keyed by sequence, so a duplicate sequence keeps the last entry.
            for (WeightEntry weight : this.weights) weightMap.put(weight.sequence, weight);

            List<Bill> barSets = new ArrayList<>();

            for (List<List<Long>> entry : weights) {

                // Each entry holds one side's ids at 0 and the other side's at 1; index 1 must exist,
                // and an empty other side reuses the first.
                if (entry.size() > 0) {

                    List<WeightEntry> oneSide = AppUtils.selectBars(entry.get(0), weightMap);
                    List<WeightEntry> otherSide = entry.get(1).isEmpty() ? oneSide :
                            AppUtils.selectBars(entry.get(1), weightMap);

                    Collections.sort(oneSide, AppUtils::compareByKey);
                    Collections.sort(otherSide, AppUtils::compareByKey);

                    Bill workoutSet = new Bill(bar, oneSide, otherSide);

                    barSets.add(workoutSet);
                }
            }

            // Only the first built set is used, so at least one entry must be non-empty or get(0)
            // throws IndexOutOfBoundsException.
            barSet = barSets.get(0);

            notifyReady();
        }
    }

    /**
     * Rebuilds state.rows from the weight set and flags, returning without change until all three
     * are non-null.
     */
    public final void notifyReady() {

        if (barSet == null) return;
        if (halfStepEnabled == null) return;
        if (poundsPreferred == null) return;

        state.usePounds = poundsPreferred;
        state.showHalves = halfStepEnabled;
        state.barSet = barSet;


        {
            WeightsState data = state;

            data.rows.clear();

            Bill weightSet = data.barSet;
            List<WeightRow> rows = data.rows;

            WorkoutSet barEntry = weightSet.bar;

            ChainStyle exercise = barEntry.barType;
            // A double dumbbell set gets a DUMBBELL header.
            if (exercise == ChainStyle.DOUBLE_DUMBBELL) exercise = ChainStyle.DUMBBELL;

            rows.add(new WeightRowHeader(exercise,
                    barEntry.weight, barEntry.unit, data.usePounds));


            Bill set = data.barSet;
            List<WeightRow> out = data.rows;

            // Both sides go into one list, so a 20 plate on each side is counted as 2.
            final List<WeightEntry>
                    source = new LinkedList<>();

            source.addAll(set.oneSide);
            source.addAll(set.otherSide);

            Map<BigDecimal, Map<WeightUnit, Integer>> mapCount = new HashMap<>();
            for (WeightEntry tile : source) {

                // Count tiles for each weight and unit:
                //      { <weight1, unit1> : count }
                Map<WeightUnit, Integer> unitMap = mapCount.get(tile.weight);
                if (unitMap == null) mapCount.put(tile.weight, unitMap = new HashMap<>());

                Integer prevCount = unitMap.get(tile.unit);
                if (prevCount == null) prevCount = 0;
                unitMap.put(tile.unit, prevCount + 1);
            }

            // E.g. counts {20: {KILOGRAM: 2}, 10: {KILOGRAM: 2}} become a 20 row followed by a 10
            // row, each with count 2.
            Map<BigDecimal, WeightRowItem> mapRow = new TreeMap<>(Collections.reverseOrder());
            for (Map.Entry<BigDecimal, Map<WeightUnit, Integer>> entry : mapCount.entrySet()) {
                for (Map.Entry<WeightUnit, Integer> entry2 : entry.getValue().entrySet()) {

                    // Num = value * factor -- value in a common unit, rows sorted by it descending
                    BigDecimal num = entry.getKey().multiply(entry2.getKey().factor);
                    mapRow.put(num, new WeightRowItem(
                            entry.getKey(), entry2.getValue(), entry2.getKey(), data.showHalves));
                }
            }

            out.addAll(mapRow.values());

            // Rows for the view: header followed by one item per weight and unit
            this.rows = state.rows;
        }

        // The listener, if set, is called only after loaded is true, so it sees finished rows.
        loaded = true;

        if (listener != null) listener.refresh();
    }

    /**
     * Observers added without a lifecycle owner stay attached until removed, so each registration
     * records its own removal.
     */
    public final <T> void observeForever(LiveData<T> data, Observer<T> observer) {
        data.observeForever(observer);
        observerRemovals.add(() -> data.removeObserver(observer));
    }

    @Override
    public void onCleared() {
        // Detaches every observer that loadData registered.
        for (Runnable removal : observerRemovals) removal.run();
    }

    public WeightsView getView() {
        return viewRef.get();
    }

    /**
     * Receiving the view from the callback attaches it.
     */
    @Override
    public void onResult(WeightsView result) {
        attachView(result);
    }
}
