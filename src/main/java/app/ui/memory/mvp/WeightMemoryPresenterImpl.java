/*
 * Keeps the template list, a separate history list and the current mode, and pushes changes to a
 * view it holds weakly. onResult attaches the view and shows the history. Mode changes and new
 * history are sent to the view only while one is attached; otherwise they are only stored. Setting
 * weights also switches the mode when the list goes from empty to filled or back.
 */
package app.ui.memory.mvp;

import app.data.entity.SetTemplate;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Презентер списка шаблонов весов
 */
public class WeightMemoryPresenterImpl implements WeightMemoryPresenter {

    public List<SetTemplate> weights;
    public List<SetTemplate> historyWeights;
    public MemoryMode mode;
    public WeakReference<WeightMemoryView> viewRef;

    public WeightMemoryPresenterImpl() {
        super();
        this.historyWeights = new ArrayList<>();
        this.weights = new ArrayList<>();
        this.mode = MemoryMode.NORMAL;
        // Starting with an empty reference keeps hasView false until onResult.
        this.viewRef = new WeakReference<>(null);
    }

    @Override
    public void setWeights(List<SetTemplate> weights) {
        // Going from 0 templates to some switches to EDIT, going from some to 0 switches to
        // NORMAL, and any other change keeps the mode. Both checks must read the old size before
        // the list is replaced below.
        boolean historyIsEmpty = (0 == this.weights.size() && weights.size() != 0);
        boolean historyIsFull = (0 != this.weights.size() && weights.size() == 0);
        this.weights.clear();
        this.weights.addAll(weights);

        if (historyIsEmpty) {
            setMode(MemoryMode.EDIT);
        } else if (historyIsFull) {
            setMode(MemoryMode.NORMAL);
        }
    }

    @Override
    public void setHistoryWeights(List<SetTemplate> weights) {
        this.historyWeights.clear();
        this.historyWeights.addAll(weights);

        if (hasView()) {
            getView().showWeights(weights);
        }
    }

    @Override
    public List<SetTemplate> getWeights() {
        return weights;
    }

    @Override
    public void setMode(MemoryMode mode) {
        // Setting the mode it already has does nothing and does not notify the view.
        if (this.mode != mode) {
            this.mode = mode;
            if (hasView()) {
                this.getView().showMode(this.mode);
            }
        }
    }

    @Override
    public boolean isHistory() {
        return this.mode == MemoryMode.HISTORY;
    }

    @Override
    public MemoryMode getMode() {
        return this.mode;
    }

    @Override
    public void enterEdit() {
        boolean alreadyEditable = this.mode == MemoryMode.EDIT;
        if (!alreadyEditable) {
            this.setMode(MemoryMode.EDIT);
        }
        // showEditMode is sent even when the mode was already EDIT.
        if (this.hasView()) {
            this.getView().showEditMode();
        }
    }

    public boolean hasView() {
        return this.getView() != null;
    }

    public WeightMemoryView getView() {
        return this.viewRef.get();
    }

    @Override
    public void onResult(WeightMemoryView view) {
        // A null view throws here, before the reference is replaced.
        Objects.requireNonNull(view, "view cannot be null!");
        this.viewRef = new WeakReference<>(view);
        this.getView().showWeights(this.historyWeights);
    }
}
