/*
 * Looks up the bar row's child views by id and assigns them to BarViewHolder's public fields.
 * ButterKnife.bind in BarViewHolder finds this class by its name and calls this constructor.
 */
package com.pelvetix.quickbarbell.views.recyclerview.weightslist.holders;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvetix.apps.quickbarbell.R;
import com.pelvetix.quickbarbell.views.recyclerview.weightslist.views.HLBarView;

public class BarViewHolder_ViewBinding implements Unbinder {

    public BarViewHolder_ViewBinding(BarViewHolder target, View source) {
        // Each lookup throws if the id is missing or the view has another type. The quoted field
        // name appears in that error.
        target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
        target.bar = Utils.findRequiredViewAsType(source, R.id.bar, "field 'bar'", HLBarView.class);
        target.flag = Utils.findRequiredView(source, R.id.flagView, "field 'flag'");
    }

    @Override
    public void unbind() {
    }
}
