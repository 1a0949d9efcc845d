/*
 * Looks up the toolbar, title text and history list of the weight history screen inside the source
 * view and assigns each one straight to its field on the target activity.
 */
package com.pelvetix.quickbarbell.screens.weighthistory;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvetix.apps.quickbarbell.R;

public class WeightHistoryActivity_ViewBinding implements Unbinder {
    public WeightHistoryActivity_ViewBinding(WeightHistoryActivity target, View source) {
        // Utils.findRequiredViewAsType uses the quoted field description in its error when the id
        // is missing or the view has another type.
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);

        target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", TextView.class);

        target.historyList = Utils.findRequiredViewAsType(source, R.id.historyList, "field 'historyList'", RecyclerView.class);
    }

    /**
     * Nothing is released here, so the activity's fields keep their view references after unbind.
     */
    @Override
    public void unbind() {
    }
}
