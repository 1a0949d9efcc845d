/*
 * Looks up the disk row's four child views by id and assigns them to DiskViewHolder's public
 * fields. ButterKnife.bind calls this constructor when the holder is created.
 */
package com.pelvetix.quickbarbell.views.recyclerview.weightslist.holders;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvetix.apps.quickbarbell.R;
import com.pelvetix.quickbarbell.views.recyclerview.weightslist.views.HLDiskView;

public class DiskViewHolder_ViewBinding implements Unbinder {

    public DiskViewHolder_ViewBinding(DiskViewHolder target, View source) {
        // Each required lookup throws when the id is absent from the row layout or has the wrong
        // view type. The field name appears in the message.
        target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
        target.disk = Utils.findRequiredViewAsType(source, R.id.disk, "field 'disk'", HLDiskView.class);
        target.flag = Utils.findRequiredView(source, R.id.flagView, "field 'flag'");
        target.rootLayout = Utils.findRequiredView(source, R.id.rootLayout, "field 'rootLayout'");
    }

    @Override
    public void unbind() {
    }
}
