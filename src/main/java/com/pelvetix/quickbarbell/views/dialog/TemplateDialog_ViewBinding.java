/*
 * Fills a TemplateDialog's seven view fields by id from the source view, pairing each text field
 * with its TextInputLayout, plus the balance checkbox.
 */
package com.pelvetix.quickbarbell.views.dialog;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputLayout;
import com.pelvetix.apps.quickbarbell.R;

public class TemplateDialog_ViewBinding implements Unbinder {
  /**
   * Any missing id or wrong widget type throws an exception naming the field. The weight and
   * weightLayout ids are the same ones BarDialog looks up, found here within this dialog's own
   * source view.
   */
  public TemplateDialog_ViewBinding(TemplateDialog target, View source) {
    // The template name comes from the view with id weightTitle, not from a name id.
    target.templateName = Utils.findRequiredViewAsType(source, R.id.weightTitle, "field 'templateName'", EditText.class);
    target.templateNameLayout = Utils.findRequiredViewAsType(source, R.id.weightTitleLayout, "field 'templateNameLayout'", TextInputLayout.class);
    target.templateWeight = Utils.findRequiredViewAsType(source, R.id.weight, "field 'templateWeight'", EditText.class);
    target.templateWeightLayout = Utils.findRequiredViewAsType(source, R.id.weightLayout, "field 'templateWeightLayout'", TextInputLayout.class);
    target.templatePercent = Utils.findRequiredViewAsType(source, R.id.percent, "field 'templatePercent'", EditText.class);
    target.templatePercentLayout = Utils.findRequiredViewAsType(source, R.id.percentLayout, "field 'templatePercentLayout'", TextInputLayout.class);
    target.templateBalanced = Utils.findRequiredViewAsType(source, R.id.balanceCheckBox, "field 'templateBalanced'", MaterialCheckBox.class);
  }

  @Override
  public void unbind() {
    // Bound views are left in place.
  }
}
