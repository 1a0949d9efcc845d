/*
 * Fills the view fields of a BarDialog by looking up each one by id in the given source view and
 * casting it to the field's declared widget type; unbind does nothing, so the fields keep their
 * references.
 */
package com.pelvetix.quickbarbell.views.dialog;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.textfield.TextInputLayout;
import com.pelvetix.apps.quickbarbell.R;

public class BarDialog_ViewBinding implements Unbinder {
  /**
   * Each lookup throws an exception naming the field if the id is missing from source or the found
   * view has another type, so the layout must hold all six views before this constructor runs.
   */
  public BarDialog_ViewBinding(BarDialog target, View source) {
    target.barWeightEditText = Utils.findRequiredViewAsType(source, R.id.weight, "field 'barWeightEditText'", EditText.class);
    target.barWeightLayout = Utils.findRequiredViewAsType(source, R.id.weightLayout, "field 'barWeightLayout'", TextInputLayout.class);
    target.barTypeTextView = Utils.findRequiredViewAsType(source, R.id.barType, "field 'barTypeTextView'", AutoCompleteTextView.class);
    target.switchView = Utils.findRequiredViewAsType(source, R.id.switchView, "field 'switchView'", MaterialButtonToggleGroup.class);
    target.kgButton = Utils.findRequiredViewAsType(source, R.id.kgButton, "field 'kgButton'", MaterialButton.class);
    target.lbButton = Utils.findRequiredViewAsType(source, R.id.lbButton, "field 'lbButton'", MaterialButton.class);
  }

  @Override
  public void unbind() {
    // Bound views are left in place.
  }
}
