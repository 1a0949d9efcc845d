package app.screens.weighthistory;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import c.t.d.l;
import c.t.d.z;

import com.pelvetix.apps.quickbarbell.R;
import com.pelvetix.quickbarbell.App;

import app.settings.WeightUnit;
import app.data.entity.WorkoutRecord;
import app.ui.recycler.ids.StableIdProvider;
import app.util.AppUtils;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Adapter for weight records, shown in the current weight unit with a selection flag.
 */
public class WeightHistoryAdapter extends RecyclerView.g_2 {
    @NonNull
    public List<WorkoutRecord> items = new ArrayList<>();
    public z<Long> selection;
    @NonNull
    public WeightUnit units = App.instance.themeProvider.getUnit();

    public WeightHistoryAdapter() {
        // Turns on stable ids, which b supplies below.
        h(true);
    }

    // Positions double as stable ids
    @Override
    public long b(int position) {
        return (long) position;
    }

    @Override
    public RecyclerView.d0 g(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.weight_history_item, parent, false));
    }

    @Override
    public void e(RecyclerView.d0 holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        WorkoutRecord item = items.get(position);
        // Converts each record from its stored unit to the display unit before formatting.
        String value = AppUtils.formatDecimal(AppUtils.convertUnit(item.weight, item.unit, units));
        viewHolder.textView.setText(DateFormat.getDateInstance(DateFormat.SHORT).format(item.date) + " - " + value);
        // Selection must be set before binding; a selected position shows the flag, others keep
        // their space but are invisible.
        viewHolder.flagView.setVisibility(selection.h((long) position) ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public int a() {
        return items.size();
    }

    public static class ViewHolder extends RecyclerView.d0 implements StableIdProvider {
        public TextView textView;
        public View flagView;

        public ViewHolder(View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.textView);
            flagView = itemView.findViewById(R.id.flagView);
        }

        @NonNull
        @Override
        public l.a<Long> createIdSource() {
            // Exposes this holder's key and adapter position to the selection tracker.
            return new l.a() {
                @Override
                public Object b() {
                    return ViewHolder.this.g;
                }

                @Override
                public int a() {
                    return ViewHolder.this.f();
                }
            };
        }
    }
}
