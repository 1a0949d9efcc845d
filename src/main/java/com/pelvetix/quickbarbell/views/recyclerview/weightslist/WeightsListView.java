package com.pelvetix.quickbarbell.views.recyclerview.weightslist;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.core.main.ui.recycler.weights.WeightListView;

/**
 * The weights list: a bar and its plates, or the user's bars, or the user's plates.
 */
public class WeightsListView extends RecyclerView {
    /**
     * The adapter is set once, at construction. The list changes through rows, which is final.
     */
    public final WeightListView rows = new WeightListView();

    public WeightsListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context));
        setAdapter(rows);
    }
}
