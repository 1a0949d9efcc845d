/*
 * Binds a ColorViewHolder's fields to views in its inflated item layout and sends taps on the item
 * view to the holder's click method. Every lookup is required, so a missing id fails at bind time
 * with a message naming the field.
 */
package com.pelvetix.quickbarbell.views.recyclerview;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.card.MaterialCardView;
import com.pelvetix.apps.quickbarbell.R;

public class ColorPickerAdapter$ColorViewHolder_ViewBinding implements Unbinder {
  @SuppressWarnings("UnusedVariable")
  public ColorPickerAdapter$ColorViewHolder_ViewBinding(final ColorPickerAdapter.ColorViewHolder target,
      View source) {
    View view;
    view = Utils.findRequiredView(source, R.id.itemView, "field 'itemView' and method 'click'");
    target.itemView = view;
    // The debouncing listener drops further clicks until the first one has been handled on the
    // main thread, so a double tap runs click only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click();
      }
    });
    // Besides finding the view, this casts it and fails with a message naming the field if the
    // view has a different type.
    target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
    target.colorView = Utils.findRequiredViewAsType(source, R.id.colorView, "field 'colorView'", MaterialCardView.class);
    target.bgView = Utils.findRequiredView(source, R.id.bgView, "field 'bgView'");
  }

  @Override
  public void unbind() {
    // Bound views are kept until the holder is discarded.
  }
}
