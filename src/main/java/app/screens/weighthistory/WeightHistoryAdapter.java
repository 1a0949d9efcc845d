/*
 * Shows each workout record as one row: the short-format date, then the weight converted into the
 * display unit, plus a flag view marking rows the selection tracker holds. Row positions serve as
 * ids, and each ViewHolder gives the selection library ItemDetails built from that id and its
 * adapter position, so selection keys follow row order.
 */
package app.screens.weighthistory;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.selection.ItemDetailsLookup.ItemDetails;
import androidx.recyclerview.selection.SelectionTracker;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvetix.apps.quickbarbell.R;
import com.pelvetix.quickbarbell.App;

import app.settings.WeightUnit;
import app.data.entity.WorkoutRecord;
import app.ui.recycler.ids.StableIdProvider;
import app.util.AppUtils;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.List;

public class WeightHistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Read directly on every count and bind, so changes appear only after the caller notifies the
     * adapter.
     */
    @NonNull
    public List<WorkoutRecord> items = new ArrayList<>();
    /**
     * Must be assigned before the first bind, because onBindViewHolder queries it for every row.
     */
    public SelectionTracker<Long> selection;
    /**
     * Read from settings once, at construction; a later settings change is not picked up unless
     * this field is reassigned.
     */
    @NonNull
    public WeightUnit units = App.instance.settingsStore.getUnit();

    public WeightHistoryAdapter() {
        // Turns on stable ids, which getItemId supplies below.
        setHasStableIds(true);
    }

    // Positions double as stable ids
    @Override
    public long getItemId(int position) {
        return (long) position;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.weight_history_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        WorkoutRecord item = items.get(position);
        // Converts from the unit stored on the record into the display unit before formatting, so
        // records saved in different units share one scale.
        String value = AppUtils.formatDecimal(AppUtils.convertUnit(item.weight, item.unit, units));
        viewHolder.textView.setText(DateFormat.getDateInstance(DateFormat.SHORT).format(item.date) + " - " + value);
        // INVISIBLE rather than GONE keeps the flag's space, so selecting a row does not shift its
        // text.
        viewHolder.flagView.setVisibility(selection.isSelected((long) position) ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder implements StableIdProvider {
        public TextView textView;
        public View flagView;

        public ViewHolder(View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.textView);
            flagView = itemView.findViewById(R.id.flagView);
        }

        @NonNull
        @Override
        public ItemDetails<Long> createIdSource() {
            return new ItemDetails() {
                @Override
                public Object getSelectionKey() {
                    return ViewHolder.this.getItemId();
                }

                @Override
                public int getPosition() {
                    return ViewHolder.this.getAdapterPosition();
                }
            };
        }
    }
}
