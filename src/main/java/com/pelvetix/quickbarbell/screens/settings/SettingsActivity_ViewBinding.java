/*
 * Binds the settings screen's card description text, carousel and dotted scroll bar to fields on
 * its activity. Each lookup searches the given root by id and casts to the field's type, throwing
 * when the view is absent or of another type, so the layout must already be inflated.
 */
package com.pelvetix.quickbarbell.screens.settings;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvetix.apps.quickbarbell.R;
import com.pelvetix.quickbarbell.views.HLDottedScrollBarView;
import com.pelvetix.quickbarbell.views.opengl.carouseluniversal.CarouselView;

public class SettingsActivity_ViewBinding implements Unbinder {
    public SettingsActivity_ViewBinding(SettingsActivity target, View source) {
        target.mCardDescTextView = Utils.findRequiredViewAsType(source, R.id.cardDescription, "field \'mCardDescTextView\'", TextView.class);
        target.mCarouselView = Utils.findRequiredViewAsType(source, R.id.carouselView, "field 'mCarouselView'", CarouselView.class);
        target.mScrollBar = Utils.findRequiredViewAsType(source, R.id.dottedScrollBar, "field 'mScrollBar'", HLDottedScrollBarView.class);
    }

    public void unbind() {
    }
}
