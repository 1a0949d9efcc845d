/*
 * Looks up the fragment's dialog, radio group and next button by id and sends next-button clicks
 * to the presenter's save. A required view missing from the layout makes the lookup fail at bind
 * time.
 */
package com.pelvetix.quickbarbell.screens.jalvetec;

import android.view.View;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvetix.apps.quickbarbell.R;

/**
 * Binds the dialog, the radio group and the next button of JalveTecFragment.
 */
public class JalveTecFragment_ViewBinding implements Unbinder {
  public JalveTecFragment_ViewBinding(final JalveTecFragment target,
      View source) {
    target.dialog = Utils.findRequiredView(source, R.id.dialog, "field 'dialog'");
    target.unitRadioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'unitRadioGroup'", RadioGroup.class);
    View view;
    view = Utils.findRequiredView(source, R.id.nextButton, "field 'nextButton' and method 'goToNextScreen'");
    // The debouncing listener drops clicks that follow another click too closely.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // A click made before the presenter is ready does nothing.
        if (target.presenter.isLoaded()) {
          target.presenter.saveUnit();
        }
      }
    });
  }

  @Override
  public void unbind() {
  }
}
