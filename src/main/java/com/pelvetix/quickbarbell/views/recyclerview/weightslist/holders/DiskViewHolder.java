/*
 * Holds one disk row of the weights list and reports taps on it. ButterKnife fills the view
 * fields, and the constructor stores the listener and routes the root layout's clicks to onClick.
 * item is not set here, so whatever code binds the row must assign it before onClick can pass it
 * to DiskClickListener. createIdSource and setChecked serve row selection as in the bar holder.
 */
package com.pelvetix.quickbarbell.views.recyclerview.weightslist.holders;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.selection.ItemDetailsLookup.ItemDetails;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelvetix.apps.quickbarbell.R;
import com.pelvetix.quickbarbell.views.recyclerview.weightslist.views.HLDiskView;

import app.ui.recycler.ids.StableIdProvider;
import app.gym.core.ui.list.weights.state.Checkable;
import app.core.main.ui.recycler.weights.row.WeightRow;

public class DiskViewHolder extends RecyclerView.ViewHolder
        implements Checkable, StableIdProvider, View.OnClickListener {

    /**
     * Receives the WeightRow of the tapped row, called from the root layout's click handler.
     */
    public static interface DiskClickListener {
        void onDiskClicked(WeightRow weightRow);
    }

    @BindView(R.id.textView)
    public TextView textView;

    @BindView(R.id.disk)
    public HLDiskView disk;

    @BindView(R.id.flagView)
    public View flag;

    @BindView(R.id.rootLayout)
    public View rootLayout;

    public DiskClickListener listener;

    /**
     * Row shown by this holder. It is null until assigned, and a tap before that passes null to
     * the listener.
     */
    public WeightRow item;

    public DiskViewHolder(View itemView, DiskClickListener listener) {
        super(itemView);
        // Binding must come before setOnClickListener, because rootLayout stays null until bind
        // fills it.
        ButterKnife.bind(this, itemView);
        this.listener = listener;
        rootLayout.setOnClickListener(this);
    }

    @Override
    public ItemDetails<Long> createIdSource() {
        return new ItemDetails<Long>() {

            @Override
            public Long getSelectionKey() {
                return DiskViewHolder.this.getItemId();
            }

            @Override
            public int getPosition() {
                return DiskViewHolder.this.getAdapterPosition();
            }
        };
    }

    @Override
    public void onClick(View v) {
        // Only taps on rootLayout arrive here, since no other view registers this holder as its
        // listener.
        listener.onDiskClicked(item);
    }

    @Override
    public void setChecked(boolean checked) {
        flag.setVisibility(checked ? View.VISIBLE : View.INVISIBLE);
    }
}
