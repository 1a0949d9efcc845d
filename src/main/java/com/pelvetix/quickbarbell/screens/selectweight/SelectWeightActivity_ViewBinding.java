/*
 * Wires the select-weight screen's views to fields on its activity and sends presses of the find
 * button to the activity's findWeights method. The constructor looks up each view by id under the
 * given root and casts it to the field's type, so it must run after that root holds the layout; a
 * missing id or a view of another type makes the lookup throw. The activity fields are written
 * directly, so they must stay visible within this package.
 */
package com.pelvetix.quickbarbell.screens.selectweight;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.pelvetix.apps.quickbarbell.R;
import com.pelvetix.quickbarbell.views.HLDigitalFlywheel;
import com.pelvetix.quickbarbell.views.HLSpinnerProgressBar;
import com.pelvetix.quickbarbell.views.recyclerview.memoryview.HLWeightMemoryListView;

public class SelectWeightActivity_ViewBinding implements Unbinder {
    public SelectWeightActivity_ViewBinding(final SelectWeightActivity activity, View view) {
        activity.mDigitalFlywheel = Utils.findRequiredViewAsType(view, R.id.digitalFlywheel, "field 'mDigitalFlywheel'", HLDigitalFlywheel.class);
        activity.mDigitalFlywheel2 = Utils.findRequiredViewAsType(view, R.id.digitalFlywheel2, "field 'mDigitalFlywheel2'", HLDigitalFlywheel.class);
        activity.mDigitalFlywheel3 = Utils.findRequiredViewAsType(view, R.id.digitalFlywheel3, "field 'mDigitalFlywheel3'", HLDigitalFlywheel.class);
        activity.mToolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        activity.mProgressBarWeightPercent = Utils.findRequiredViewAsType(view, R.id.progressBarWeightPercent, "field 'mProgressBarWeightPercent'", HLSpinnerProgressBar.class);
        activity.memoryList = Utils.findRequiredViewAsType(view, R.id.memoryList, "field 'memoryList'", HLWeightMemoryListView.class);
        activity.balancedCheckBox = Utils.findRequiredViewAsType(view, R.id.balancedCheckBox, "field 'balancedCheckBox'", MaterialCheckBox.class);
        // The coordinator layout is only checked for presence and kept as a plain View, with no
        // cast.
        activity.coordinatorLayout = Utils.findRequiredView(view, R.id.coordinatorLayout, "field 'coordinatorLayout'");
        View view2 = Utils.findRequiredView(view, R.id.findButton, "method 'findWeights'");
        // The debouncing listener ignores a click that arrives before the previous one's posted
        // re-enable has run, so a quick double tap calls findWeights once.
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                activity.findWeights(p0);
            }
        });
    }

    /**
     * Clears nothing, so the activity keeps its view references after this is called.
     */
    public void unbind() {
    }
}
