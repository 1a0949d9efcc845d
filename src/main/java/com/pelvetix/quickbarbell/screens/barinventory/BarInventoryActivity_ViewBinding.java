/*
 * Binds the views of a bar inventory screen to a BarInventoryActivity. The constructor looks up
 * each required view by resource ID under the given root and stores it in the activity's fields.
 * It then routes clicks on the add-bar view to the activity's addBar method. The fields are filled
 * only once this object is constructed.
 */
package com.pelvetix.quickbarbell.screens.barinventory;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.pelvetix.apps.quickbarbell.R;
import com.pelvetix.quickbarbell.views.HLDigitalFlywheel;
import com.pelvetix.quickbarbell.views.HLDottedScrollBarView;
import com.pelvetix.quickbarbell.views.opengl.carouseluniversal.CarouselView;
import com.pelvetix.quickbarbell.views.recyclerview.weightslist.WeightsListView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class BarInventoryActivity_ViewBinding implements Unbinder {

    /**
     * view is the root that is searched. If an ID is absent or its view has another type, the
     * Butter Knife lookup throws, and the assignments after it never run.
     */
    public BarInventoryActivity_ViewBinding(BarInventoryActivity target, View view) {
        target.mToolbar = Utils.findRequiredViewAsType(view, R.id.toolbar,
                "field 'mToolbar'", Toolbar.class);
        target.mDigitalFlywheel1 = Utils.findRequiredViewAsType(view, R.id.digitalFlywheel1,
                "field 'mDigitalFlywheel1'", HLDigitalFlywheel.class);
        target.mDigitalFlywheel2 = Utils.findRequiredViewAsType(view, R.id.digitalFlywheel2,
                "field 'mDigitalFlywheel2'", HLDigitalFlywheel.class);
        target.mDigitalFlywheel3 = Utils.findRequiredViewAsType(view, R.id.digitalFlywheel3,
                "field 'mDigitalFlywheel3'", HLDigitalFlywheel.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(view, R.id.recyclerView,
                "field 'mRecyclerView'", WeightsListView.class);
        target.mCarouselView = Utils.findRequiredViewAsType(view, R.id.carouselView,
                "field 'mCarouselView'", CarouselView.class);
        target.mScrollBar = Utils.findRequiredViewAsType(view, R.id.dottedScrollBar,
                "field 'mScrollBar'", HLDottedScrollBarView.class);
        // The lookup has no type check, so any view class with this ID is accepted and stored as a
        // plain View.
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


        // The quoted description is used only in the exception message if no view has this ID.
        View addBarView =
                Utils.findRequiredView(view, R.id.addBar, "method 'addBar'");
        // The debouncing listener drops clicks that follow in quick succession, so a fast double
        // tap gives one addBar call.
        addBarView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.addBar(clickedView);
            }
        });
    }

    /**
     * The body is empty, so calling this leaves every field and the click listener set.
     */
    @Override
    public void unbind() {
    }
}
