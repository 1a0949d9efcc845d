/*
 * Keeps the barbell screen's state as a ViewModel: the bar, the Bill options, the selected index
 * and the target weight in preciseWeight. When the shared Product arrives with bills it is ready
 * at once. Otherwise loadJson parses a saved string and waits for both the bar and the disc list
 * from the repositories, and then rebuildPlates builds the bills and calls the ReadyListener.
 * onResult attaches a view, and displayItems turns each bill into a WeightEntry with its
 * difference from the target and restores the selection. Selections write the chosen bill into
 * product.bill, and toJson saves the index, bar id, weight and plate rows.
 */
package app.barbell.calc;

import androidx.lifecycle.ViewModel;

import app.billing.bill.Bill;
import app.billing.model.ChainStyle;
import app.billing.model.Product;
import app.bar.data.BarRepository;
import app.bar.data.DiskRepository;
import app.data.entity.WorkoutSet;
import app.scene.model.WeightEntry;
import app.settings.SettingsStore;
import app.settings.WeightUnit;
import app.util.AppUtils;
import app.xml.XmlParser;
import app.xml.XmlWrapper;

import java.lang.ref.WeakReference;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Provider;
import javax.xml.transform.TransformerException;

public class BarbellViewModel extends ViewModel implements BarbellPresenter {

    /**
     * Options shown on screen; weightItems is built from it in the same order, so one index
     * addresses both lists.
     */
    public List<Bill> plates;
    /**
     * Starts at 0 and is restored by loadJson; it becomes -1 when a selected bill is not in
     * plates, and displayItems then skips restoring.
     */
    public int selectedIndex;
    /**
     * Target weight, shown as the title and subtracted from each option in displayItems;
     * commitWeight copies it to the product.
     */
    public BigDecimal preciseWeight;
    
    public List<WeightEntry> weightItems;
    public WeakReference<BarbellView> viewRef;

    /**
     * Becomes true once plates are known, from the product or from rebuildPlates.
     */
    public boolean loaded = false;
    public ReadyListener readyListener;
    public final Product product;
    public final WeightUnit unit;
    public WorkoutSet bar;
    public final BarRepository barRepository;
    public final DiskRepository diskRepository;
    public List<app.data.entity.WeightEntry> barItems;
    public Provider<XmlWrapper> xmlWrapperProvider;
    public XmlParser xmlParser;

    public BarbellViewModel(Product product, SettingsStore settings,
                                Provider<XmlWrapper> xmlWrapperProvider, XmlParser xmlParser,
                     BarRepository barRepository, DiskRepository diskRepository) {
        this.product = product;
        this.unit = settings.getUnit();
        this.viewRef = new WeakReference<>(null);
        this.xmlWrapperProvider = xmlWrapperProvider;
        this.xmlParser = xmlParser;
        this.barRepository = barRepository;
        this.diskRepository = diskRepository;

                // When the shared product already has bills, the screen counts as loaded and
                // loadJson skips restoring. The bar setup is taken from the first bill, so a
                // non-null list must not be empty.
                plates = product.bills;
        preciseWeight = product.weight;

        bar = plates != null ? plates.get(0).bar : null;
        if (plates != null) loaded = true;
    }

    /**
     * If loading has already finished, the listener is told at once; otherwise rebuildPlates calls
     * it later, so it is reached whichever comes first.
     */
    @Override
    public void setReadyListener(ReadyListener listener) {
        this.readyListener = listener;
        if (loaded) {
            readyListener.notifyReady();
        }
    }

    @Override
    public void loadJson(String jsonState) {
        if (loaded) {
            return; //no need state recovering
        }

        try {
            // A failure while parsing or reading any key is rethrown unchecked by the catch below.
            XmlWrapper state = xmlParser.parse(jsonState);
            selectedIndex = state.getInt("position");
            preciseWeight = state.getDecimal("preciseWeight");
            //load selected bar ID
            long barId = state.getLong("barId");
            // Each row holds left disc sequences at index 0 and right ones at index 1; both
            // callbacks below capture this list.
            List<List<List<Long>>> bars = AppUtils.parseBarPairs(state);

            // Bar and discs arrive independently, and each callback rebuilds only when the other
            // has already arrived, so the plates are built when the second one comes in, in either
            // order.
            barRepository.loadBar(barId).observeForever(loadedBar -> {
                bar = loadedBar;
                if (barItems != null) rebuildPlates(bars);
            });

            diskRepository.fetchDisks(
            ).observeForever(
            items -> {
                barItems = items;
                if (bar != null) rebuildPlates(bars);
            });
        }
        catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    /**
     * Builds a sequence-to-disc map, where a later disc with the same sequence replaces an earlier
     * one, and turns every non-empty row into a Bill on the current bar. An empty right list
     * mirrors the left: the row [[3, 5], []] puts discs 3 and 5 on both sides as one shared list.
     * Both sides are sorted with AppUtils.compareByKey.
     */
    public final void rebuildPlates(List<List<List<Long>>> result) {
        List<app.data.entity.WeightEntry> discs = this.barItems;
        Map<Long, app.data.entity.WeightEntry> itemMap = new HashMap<>();
        for (app.data.entity.WeightEntry item: discs)
            itemMap.put(item.sequence, item);

        ArrayList<Bill> plates = new ArrayList<>();
        for(List<List<Long>> row : result) {
            if (row.size() > 0) {
                List<app.data.entity.WeightEntry> left = AppUtils.selectBars(row.get(0), itemMap);
                List<app.data.entity.WeightEntry> right;
                if (row.get(1).isEmpty()) {
                    right = left;
                }
                else {
                    right = AppUtils.selectBars(row.get(1), itemMap);
                }
                Collections.sort(left, AppUtils::compareByKey);
                Collections.sort(right, AppUtils::compareByKey);
                Bill items = new Bill(bar, left, right);
                plates.add(items);
            }
        }

        this.plates = plates;
        loaded = true;
        if (readyListener != null) readyListener.notifyReady();
    }



    @Override
    public void commitWeight() {
        if (hasView()) {
            product.weight = preciseWeight;
            getView().hideProgress();
        }
    }

    /**
     * Detaches both repositories' listeners and clears the shared product's bill when the view
     * model is destroyed.
     */
    @Override
    public void onCleared() {
        barRepository.unbindListener();
        diskRepository.unbindListener();
        product.bill = null;
    }

    @Override
    public void onResult(BarbellView view) {
        // Held weakly, so a collected view reads as absent and every call to the view is skipped.
        this.viewRef = new WeakReference<>(view);
        if (hasView()) {
            getView().showTitle(AppUtils.formatDecimal(preciseWeight));
        }
        //if we do not have cached data calculate it
        displayItems();
    }

    @Override
    public void onItemSelected(WeightEntry item) {
        // indexOf gives -1 when the entry's bill is not one of plates.
        product.bill = item.badge;
        selectedIndex = plates.indexOf(product.bill);

        if (hasView()) {
            getView().showItem(item);
        }
    }

    @Override
    public WeightUnit getSettings() {
        return unit;
    }

    @Override
    public ChainStyle getBarType() {
        return bar.barType;
    }

    private void displayItems() {
        // Built on the first call only; later attachments reuse it with the preciseWeight of that
        // first build.
        if (weightItems == null) {
            //create weight items
            ArrayList<WeightEntry> weightEntries = new ArrayList<>();
            for (Bill value : plates) {
                // If the converted, rounded total is 102.50 and preciseWeight rounds to 100.00,
                // the entry gets 102.50 and a difference of 2.50; a negative difference means the
                // option is lighter than the target.
                BigDecimal kgWeight = AppUtils.roundTo2Places(AppUtils.toKilograms(value.total(), unit));
                BigDecimal kgWeightRes = AppUtils.roundTo2Places(preciseWeight);
                WeightEntry weightEntry = new WeightEntry(value, kgWeight, kgWeight.subtract(kgWeightRes));
                weightEntries.add(weightEntry);
            }

            if (plates.size() > 0) {
                product.bill = plates.get(0);
            }

            weightItems = weightEntries;
        }

        if (hasView()) {
            getView().showItems(weightItems);

            // restore the selection on the freshly attached view
            int index = selectedIndex;
            // The bounds check covers -1 and a restored position past the end of the list.
            if (hasView() && index >= 0 && index < weightItems.size()) {
                WeightEntry entry = weightItems.get(index);
                getView().showSelected(entry);
                getView().showItem(entry);
                product.bill = plates.get(index);
            }
        }
    }

    @Override
    public void onBarSelected(WeightEntry item) {
        product.bill = item.badge;
        selectedIndex = plates.indexOf(product.bill);
        if (hasView()) {
            getView().showSelected(item);
        }
    }

    @Override
    public String toJson() {
        // Each call takes a fresh wrapper; the keys match those loadJson reads, plus the rows
        // added by AppUtils.appendBars.
        XmlWrapper state = xmlWrapperProvider.get();
        state.putInt("position", selectedIndex);
        // bar must be set, so this works only after loading or restoring.
        state.putLong("barId", bar.id);
        state.putDecimal("preciseWeight", preciseWeight);
        AppUtils.appendBars(plates, state);

        try {
            return state.toXmlString();
        }
        catch (TransformerException ex) {
            throw new RuntimeException(ex);
        }
    }

    public boolean hasView() {
        return getView() != null;
    }

    public BarbellView getView() {
        return viewRef.get();
    }


}
