/*
 * Shows one saved set template in a recycler row and reports taps on it. bind fills the view with
 * the template's name, ratio, weight and unit, and stores the template in the view. onClick hands
 * that stored template to the listener. bindStatus sets how the row looks for the current list
 * mode. bind should run before any click, since onClick reads the template back from the view.
 */
package app.ui.memory.holders;

import android.view.View;

import androidx.recyclerview.selection.ItemDetailsLookup.ItemDetails;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvetix.quickbarbell.App;
import com.pelvetix.quickbarbell.views.recyclerview.memoryview.views.HLWeightMemoryView;

import app.data.entity.SetTemplate;
import app.settings.WeightUnit;
import app.ui.memory.mvp.MemoryMode;
import app.ui.recycler.ids.StableIdProvider;
import app.util.AppUtils;

public class WeightHolder extends RecyclerView.ViewHolder implements View.OnClickListener, StableIdProvider {

    public final OnWeightSelectedListener selectListener;
    public HLWeightMemoryView weightView;

    public WeightHolder(HLWeightMemoryView weightView, OnWeightSelectedListener selectListener) {
        super(weightView);
        this.weightView = weightView;
        this.weightView.setOnClickListener(this);
        this.selectListener = selectListener;
    }

    @Override
    public void onClick(View v) {
        // The template comes from the view rather than from a field of the holder, so it is always
        // the one from the last bind.
        selectListener.onWeightSelected(weightView.getWeightTemplate());
    }

    public void bind(SetTemplate weightTemplate) {
        // The weight is converted to the unit currently chosen in the theme and truncated to an
        // int, and the label shows that unit.
        WeightUnit unit = App.instance.settingsStore.getUnit();
        weightView.setWeightTemplate(weightTemplate);
        weightView.setComment(weightTemplate.name);
        weightView.setPercent(weightTemplate.ratio);
        // intValue drops the fraction instead of rounding, so a converted 44.9 is shown as 44.
        weightView.setWeight(AppUtils.convertUnit(
                weightTemplate.weight, weightTemplate.unit, unit).intValue());
        weightView.setUnit(unit);
    }

    @Override
    public ItemDetails<Long> createIdSource() {
        ItemDetails<Long> idListSource = new ItemDetails<Long>() {

            @Override
            public Long getSelectionKey() {
                return getItemId();
            }

            @Override
            public int getPosition() {
                // While the adapter has pending updates this can be NO_POSITION (-1).
                return getAdapterPosition();
            }
        };
        return idListSource;
    }

    public void bindStatus(MemoryMode mode, boolean checked) {
        // Only EDIT uses the checked flag to choose between CHECKED and UNCHECKED. NORMAL and
        // HISTORY ignore it.
        switch (mode) {
            case NORMAL: {
                weightView.setStatus(HLWeightMemoryView.Status.NORMAL);
                break;
            }
            case EDIT: {
                weightView.setStatus(checked ? HLWeightMemoryView.Status.CHECKED
                        : HLWeightMemoryView.Status.UNCHECKED);
                break;
            }
            case HISTORY: {
                weightView.setStatus(HLWeightMemoryView.Status.HISTORY);
                break;
            }
        }
    }

    public interface OnWeightSelectedListener {
        void onWeightSelected(SetTemplate templateItem);
    }
}
