package app.ui.memory.holders;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import c.t.d.l;

import com.pelvetix.quickbarbell.views.recyclerview.memoryview.views.HLAddWeightView;

import app.ui.recycler.ids.StableIdProvider;

/**
 * Holder for the leading Add item.
 */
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

    /**
     * Each call returns a new source object.
     */
    @Override
    public l.a<Long> createIdSource() {
        l.a<Long> idListSource = new l.a<Long>() {

            @Override
            public Long b() {
                // Refers to the inherited field g and the inherited method f, in the holder's
                // context.
                return g;
            }

            @Override
            public int a() {
                return f();
            }
        };
        return idListSource;
    }

    public interface OnAddClickListener {
        void onAddClick();
    }
}
