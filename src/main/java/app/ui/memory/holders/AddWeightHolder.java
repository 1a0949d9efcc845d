/*
 * Wraps the add button row of a recycler list. A tap on the view goes to the OnAddClickListener
 * passed in at construction. createIdSource reports the holder's item id and adapter position to
 * the selection library.
 */
package app.ui.memory.holders;

import android.view.View;

import androidx.recyclerview.selection.ItemDetailsLookup.ItemDetails;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvetix.quickbarbell.views.recyclerview.memoryview.views.HLAddWeightView;

import app.ui.recycler.ids.StableIdProvider;

public class AddWeightHolder extends RecyclerView.ViewHolder implements View.OnClickListener, StableIdProvider {

    public HLAddWeightView addView;
    public OnAddClickListener listener;

    public AddWeightHolder(HLAddWeightView view, OnAddClickListener listener) {
        super(view);
        this.addView = view;
        this.listener = listener;
        addView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        listener.onAddClick();
    }

    @Override
    public ItemDetails<Long> createIdSource() {
        ItemDetails<Long> idListSource = new ItemDetails<Long>() {

            @Override
            public Long getSelectionKey() {
                // This is the holder's stable id, which is NO_ID (-1) unless the adapter has
                // stable ids turned on.
                return getItemId();
            }

            @Override
            public int getPosition() {
                return getAdapterPosition();
            }
        };
        return idListSource;
    }

    public interface OnAddClickListener {
        void onAddClick();
    }
}
