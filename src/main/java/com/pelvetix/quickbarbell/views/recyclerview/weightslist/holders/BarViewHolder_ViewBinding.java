package com.pelvetix.quickbarbell.views.recyclerview.weightslist.holders;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.pelvetix.apps.quickbarbell.R;
import com.pelvetix.quickbarbell.views.recyclerview.weightslist.views.HLBarView;

import d.b.c_2;

/**
 * Assigns the bound views of a BarViewHolder from the given root view.
 */
public class BarViewHolder_ViewBinding implements Unbinder {

    public BarViewHolder_ViewBinding(BarViewHolder target, View source) {
        // The quoted field name is passed with each lookup so that a failure can name the field
        // involved.
        target.textView = c_2.c(source, R.id.textView, "field 'textView'", TextView.class);
        target.bar = c_2.c(source, R.id.bar, "field 'bar'", HLBarView.class);
        // flag is typed as a plain View, so no target class is passed here.
        target.flag = c_2.b(source, R.id.flagView, "field 'flag'");
    }

    @Override
    public void unbind() {
    }
}
