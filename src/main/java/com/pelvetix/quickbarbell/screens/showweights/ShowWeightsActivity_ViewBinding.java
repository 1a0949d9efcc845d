/*
 * Binds the show-weights screen's info container, bar name and target weight labels, assembled bar
 * preview, weights list and app bar to fields on its activity. Every lookup is required: a missing
 * id or a view of another type throws, and the message names the field.
 */
package com.pelvetix.quickbarbell.screens.showweights;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.pelvetix.apps.quickbarbell.R;
import com.pelvetix.quickbarbell.views.opengl.barpreview.AssembledBarPreviewView;
import com.pelvetix.quickbarbell.views.recyclerview.weightslist.WeightsListView;

public class ShowWeightsActivity_ViewBinding implements Unbinder {
    public ShowWeightsActivity_ViewBinding(ShowWeightsActivity target, View source) {
        // The info container is kept as a plain View, so any view type under that id is accepted.
        target.infoContainer = Utils.findRequiredView(source, R.id.infoContainer, "field 'infoContainer'");
        target.barNameTextView = Utils.findRequiredViewAsType(source, R.id.barName, "field 'barNameTextView'", TextView.class);
        // The target weight label is found under the subTitle id, so the field name and the layout
        // id differ.
        target.targetWeightTextView = Utils.findRequiredViewAsType(source, R.id.subTitle, "field 'targetWeightTextView'", TextView.class);
        target.mAssembledBarView = Utils.findRequiredViewAsType(source, R.id.assembledBarPreviewView, "field 'mAssembledBarView'", AssembledBarPreviewView.class);
        target.recycleView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recycleView'", WeightsListView.class);
        target.mainAppbar = Utils.findRequiredViewAsType(source, R.id.mainAppbar, "field 'mainAppbar'", AppBarLayout.class);
    }

    public void unbind() {
    }
}
