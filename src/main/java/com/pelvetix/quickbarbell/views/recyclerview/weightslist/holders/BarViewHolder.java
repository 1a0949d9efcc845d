/*
 * Holds one bar row of the weights list. ButterKnife fills the three view fields from the row
 * layout. The selection library reads the row's key and position through createIdSource.
 * setChecked shows the flag view for a selected row and hides it otherwise.
 */
package com.pelvetix.quickbarbell.views.recyclerview.weightslist.holders;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.selection.ItemDetailsLookup.ItemDetails;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelvetix.apps.quickbarbell.R;
import com.pelvetix.quickbarbell.views.recyclerview.weightslist.views.HLBarView;

import app.ui.recycler.ids.StableIdProvider;
import app.gym.core.ui.list.weights.state.Checkable;

public class BarViewHolder extends RecyclerView.ViewHolder implements Checkable, StableIdProvider {

    @BindView(R.id.textView)
    public TextView textView;

    @BindView(R.id.bar)
    public HLBarView bar;

    @BindView(R.id.flagView)
    public View flag;

    public BarViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public ItemDetails<Long> createIdSource() {
        return new ItemDetails<Long>() {

            @Override
            public Long getSelectionKey() {
                return BarViewHolder.this.getItemId();
            }

            @Override
            public int getPosition() {
                return BarViewHolder.this.getAdapterPosition();
            }
        };
    }

    @Override
    public void setChecked(boolean checked) {
        flag.setVisibility(checked ? View.VISIBLE : View.INVISIBLE);
    }
}
