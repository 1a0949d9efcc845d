package app.core.main.ui.recycler.weights;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.selection.SelectionTracker;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvetix.apps.quickbarbell.R;
import com.pelvetix.quickbarbell.views.recyclerview.weightslist.holders.BarViewHolder;
import com.pelvetix.quickbarbell.views.recyclerview.weightslist.holders.DiskViewHolder;

import app.core.main.ui.recycler.weights.row.WeightRow;
import app.core.main.ui.recycler.weights.row.WeightRowHeader;
import app.core.main.ui.recycler.weights.row.WeightRowItem;
import app.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The rows of the weights list, each a bar (drawn by its type) or plates of one weight (drawn
 * to scale), with their count. Rows are selected by the key of their position.
 */
public class WeightListView extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public List<WeightRow> items = new ArrayList<>();
    public final SelectionTracker<Long> selection = new SelectionTracker<>();
    public DiskViewHolder.DiskClickListener diskClickListener = row -> { };

    public WeightListView() {
        // Stable ids are positions, so an id follows the slot and not the row.
        setHasStableIds(true);
    }

    public void setItems(List<WeightRow> rows) {
        items = rows == null ? new ArrayList<>() : new ArrayList<>(rows);
        // Selection keys are positions, so after new rows arrive they would point at other rows.
        // The selection is cleared before the redraw.
        selection.clearSelection();
        notifyDataSetChanged();
    }

    public List<WeightRow> getItems() {
        return items;
    }

    /** Shows the header again after its fields changed. */
    public void updateItem(WeightRowHeader header) {
        notifyDataSetChanged();
    }

    public void refresh() {
        notifyDataSetChanged();
    }

    @Override
    public long getItemId(int position) {
        // Inserting or removing a row changes the id of every row after it.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Type 0 is a bar and type 1 is a plate row. onBindViewHolder casts the holder on the same
        // test, so the two must agree.
        return items.get(position) instanceof WeightRowHeader ? 0 : 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == 0) {
            return new BarViewHolder(inflater.inflate(R.layout.weights_list_bar_item, parent, false));
        }
        return new DiskViewHolder(inflater.inflate(R.layout.weights_list_disk_item, parent, false),
                row -> diskClickListener.onDiskClicked(row));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        WeightRow row = items.get(position);
        if (row instanceof WeightRowHeader) {
            WeightRowHeader header = (WeightRowHeader) row;
            BarViewHolder bar = (BarViewHolder) holder;
            bar.bar.setBarType(header.style);
            bar.textView.setText(AppUtils.formatDecimal(header.weight) + " " + header.unit.label);
            bar.setChecked(selection.isSelected((long) position));
        } else {
            WeightRowItem item = (WeightRowItem) row;
            DiskViewHolder disk = (DiskViewHolder) holder;
            disk.item = item;
            // The plate is drawn to scale by kilograms, whatever unit the row is in.
            disk.disk.setWeightInKg(AppUtils.convertUnit(item.weight, item.unit, app.settings.WeightUnit.KILOGRAM).floatValue());
            // A count of 3 and a weight of 2.50 read "3 × 2.5", followed by the unit label.
            disk.textView.setText(item.count + " \u00d7 " + AppUtils.formatDecimal(item.weight) + " " + item.unit.label);
            disk.setChecked(selection.isSelected((long) position));
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
