/*
 * Feeds the memory list. Row 0 is always the add row, and the rows after it show the templates in
 * weights, shifted down by one. Both kinds of row pass taps to the list view's events, but only
 * when events are set. Ids are plain positions, and the selection tracker is queried with those
 * ids when rows bind, so selection must be assigned before the first bind.
 */
package app.ui.memory.mvp;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.selection.SelectionTracker;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvetix.apps.quickbarbell.R;
import com.pelvetix.quickbarbell.views.recyclerview.memoryview.HLWeightMemoryListView;
import com.pelvetix.quickbarbell.views.recyclerview.memoryview.views.HLAddWeightView;
import com.pelvetix.quickbarbell.views.recyclerview.memoryview.views.HLWeightMemoryView;

import app.data.entity.SetTemplate;
import app.ui.memory.holders.AddWeightHolder;
import app.ui.memory.holders.WeightHolder;

import java.util.ArrayList;
import java.util.List;

public class WeightMemoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public List<SetTemplate> weights;
    public List<WeightHolder> holders;
    public SelectionTracker<Long> selection;
    public HLWeightMemoryListView listView;

    public WeightMemoryAdapter(HLWeightMemoryListView listView) {
        super();
        this.listView = listView;
        this.setHasStableIds(true);
        weights = new ArrayList<>();
        holders = new ArrayList<>();
    }

    @Override
    public long getItemId(int position) {
        // An id belongs to a slot, not to a template: removing the first template hands its id to
        // the template that moves up.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Type 0 is the add row and type 1 is every template row; onCreateViewHolder branches on
        // the same two numbers.
        int result = 1;
        if (0 == position) {
            result = 0;
        }
        return result;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        LayoutInflater layoutInflater = LayoutInflater.from(context);

        RecyclerView.ViewHolder holder = null;
        if (0 == viewType) {
            HLAddWeightView addWeightView = (HLAddWeightView) layoutInflater.inflate(R.layout.recycle_view_addmemoryview_item, parent, false);
            holder = new AddWeightHolder(addWeightView, () -> {
                HLWeightMemoryListView.Events events = listView.getEvents();
                if (null != events) {
                    events.onAddClick();
                }
            });
        }
        else {
            HLWeightMemoryView view = (HLWeightMemoryView) layoutInflater.inflate(R.layout.recycle_view_weightmemoryview_item, parent, false);
            WeightHolder weightHolder = new WeightHolder(view, template -> {
                HLWeightMemoryListView.Events events = listView.getEvents();
                if (null != events) {
                    events.onWeightClick(template);
                }
            });
            // Every weight holder created is kept here and never removed, so this list grows with
            // each holder the RecyclerView makes.
            holders.add(weightHolder);
            holder = weightHolder;
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (position > 0) {
            WeightHolder voice = (WeightHolder) holder;
            // Row 3 shows weights.get(2), because row 0 is the add row.
            SetTemplate template = weights.get(position - 1);
            voice.bind(template);
            // The row position serves as the selection key, which matches the ids from getItemId.
            voice.bindStatus(listView.getPresenter().getMode(),selection.isSelected((long)position));
        }
    }

    @Override
    public int getItemCount() {
        // With 4 templates the list has 5 rows; with none it still holds the add row.
        return 1 + weights.size();
    }
}
