/*
 * Binds the views of a disk inventory screen to a DiskInventoryActivity. The constructor looks up
 * each required view by resource ID under the given root and assigns it to a matching activity
 * field. The views include four weight flywheels, two count flywheels and a kg/lb toggle group.
 * Clicks on the add-disk view are forwarded to the activity's addDisk method. Binding happens
 * once, in the constructor, and nothing is undone later.
 */
package com.pelvetix.quickbarbell.screens.diskinventory;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.pelvetix.apps.quickbarbell.R;
import com.pelvetix.quickbarbell.views.HLDigitalFlywheel;
import com.pelvetix.quickbarbell.views.recyclerview.weightslist.WeightsListView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class DiskInventoryActivity_ViewBinding implements Unbinder {

    /**
     * target must expose these fields and addDisk to this package. If any ID is missing from view,
     * or its view has another type, Butter Knife throws and the remaining fields stay unassigned.
     */
    public DiskInventoryActivity_ViewBinding(DiskInventoryActivity target, View view) {
        target.mToolbar = Utils.findRequiredViewAsType(view, R.id.toolbar,
                "field 'mToolbar'", Toolbar.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(view, R.id.recyclerView,
                "field 'mRecyclerView'", WeightsListView.class);
        target.mWeightDigitalFlywheel1 = Utils.findRequiredViewAsType(view,
                R.id.weightDigitalFlywheel1, "field 'mWeightDigitalFlywheel1'",
                HLDigitalFlywheel.class);
        target.mWeightDigitalFlywheel2 = Utils.findRequiredViewAsType(view,
                R.id.weightDigitalFlywheel2, "field 'mWeightDigitalFlywheel2'",
                HLDigitalFlywheel.class);
        target.mWeightDigitalFlywheel3 = Utils.findRequiredViewAsType(view,
                R.id.weightDigitalFlywheel3, "field 'mWeightDigitalFlywheel3'",
                HLDigitalFlywheel.class);
        target.mWeightDigitalFlywheel4 = Utils.findRequiredViewAsType(view,
                R.id.weightDigitalFlywheel4, "field 'mWeightDigitalFlywheel4'",
                HLDigitalFlywheel.class);
        target.mCountDigitalFlywheel1 = Utils.findRequiredViewAsType(view,
                R.id.countDigitalFlywheel1, "field 'mCountDigitalFlywheel1'",
                HLDigitalFlywheel.class);
        target.mCountDigitalFlywheel2 = Utils.findRequiredViewAsType(view,
                R.id.countDigitalFlywheel2, "field 'mCountDigitalFlywheel2'",
                HLDigitalFlywheel.class);
        // Unlike the other lookups, this one has no class check, so the field receives whatever
        // View carries this ID.
        target.coordinatorLayout = Utils.findRequiredView(view, R.id.coordinatorLayout,
                "field 'coordinatorLayout'");
        target.switchView = Utils.findRequiredViewAsType(view, R.id.switchView,
                "field 'switchView'", MaterialButtonToggleGroup.class);
        target.kgButton = Utils.findRequiredViewAsType(view, R.id.kgButton,
                "field 'kgButton'", MaterialButton.class);
        target.lbButton = Utils.findRequiredViewAsType(view, R.id.lbButton,
                "field 'lbButton'", MaterialButton.class);
        target.mainAppbar = Utils.findRequiredViewAsType(view, R.id.mainAppbar,
                "field 'mainAppbar'", AppBarLayout.class);


        // The description string only labels the exception thrown when no view with this ID
        // exists.
        View addDiskView =
                Utils.findRequiredView(view, R.id.addDisk, "method 'addDisk'");
        // DebouncingOnClickListener ignores repeat clicks that arrive in quick succession, so a
        // rapid double tap calls addDisk once.
        addDiskView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.addDisk(clickedView);
            }
        });
    }

    /**
     * This does nothing: the bound fields and the addDisk listener remain attached after it is
     * called.
     */
    @Override
    public void unbind() {
    }
}
