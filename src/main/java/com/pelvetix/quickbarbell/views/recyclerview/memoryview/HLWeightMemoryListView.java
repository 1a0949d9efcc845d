package com.pelvetix.quickbarbell.views.recyclerview.memoryview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.selection.SelectionTracker;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.data.entity.SetTemplate;
import app.ui.memory.mvp.MemoryMode;
import app.ui.memory.mvp.PresenterFactory;
import app.ui.memory.mvp.WeightMemoryAdapter;
import app.ui.memory.mvp.WeightMemoryPresenter;
import app.ui.memory.mvp.WeightMemoryView;

import java.util.List;

/**
 * The list of weight templates: the first row adds one, the others show a template each. Its
 * presenter holds the templates shown, the ones selected and the mode; rows are selected by the
 * key of their position.
 */
public class HLWeightMemoryListView extends RecyclerView implements WeightMemoryView {

    /**
     * Told when the add row or a template row is tapped.
     */
    public interface Events {
        void onAddClick();

        void onWeightClick(SetTemplate template);
    }

    public final WeightMemoryAdapter adapter;
    public final WeightMemoryPresenter presenter;
    /**
     * Keys are a template's position in adapter.weights plus one, since row 0 is the add row.
     */
    public final SelectionTracker<Long> selection = new SelectionTracker<>();
    public Events events;

    public HLWeightMemoryListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        adapter = new WeightMemoryAdapter(this);
        adapter.selection = selection;
        presenter = (WeightMemoryPresenter) PresenterFactory.INSTANCE.get();
        setLayoutManager(new LinearLayoutManager(context));
        setAdapter(adapter);
        // The presenter is attached as soon as the view is built.
        presenter.onResult(this);
    }

    public Events getEvents() {
        return events;
    }

    public void setEvents(Events events) {
        this.events = events;
    }

    public WeightMemoryPresenter getPresenter() {
        return presenter;
    }

    /**
     * Selects the template's row if it is not, else deselects it; the presenter's selected
     * templates follow.
     */
    public void toggle(SetTemplate template) {
        // The third template gets key 3. indexOf matches templates by equals.
        selection.toggle((long) adapter.weights.indexOf(template) + 1);
        presenter.setWeights(getSelectedTemplates());
        adapter.notifyDataSetChanged();
    }

    public List<SetTemplate> getSelectedTemplates() {
        List<SetTemplate> selected = new java.util.ArrayList<>();
        // Converts each key back to a position in adapter.weights.
        for (Long key : selection.getSelection()) selected.add(adapter.weights.get(key.intValue() - 1));
        return selected;
    }

    @Override
    public void showMode(MemoryMode mode) {
        // Leaving edit mode drops the selection.
        if (mode != MemoryMode.EDIT) selection.clearSelection();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showEditMode() {
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showWeights(List<SetTemplate> weights) {
        adapter.weights = new java.util.ArrayList<>(weights);
        // Keys are positions, so after a new list they would point at other templates; the
        // selection is cleared.
        selection.clearSelection();
        adapter.notifyDataSetChanged();
    }
}
