/*
 * Binds a ShopDialog's balance and root views and wires three buy buttons, each of which starts a
 * purchase of one coin product through the dialog's billing manager.
 */
package com.pelvetix.quickbarbell.views.dialog;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.billingclient.api.SkuDetails;
import com.pelvetix.apps.quickbarbell.R;
import com.pelvetix.quickbarbell.views.HLBalanceView;

public class ShopDialog_ViewBinding implements Unbinder {
  public ShopDialog_ViewBinding(final ShopDialog target, View source) {
    target.balanceView = Utils.findRequiredViewAsType(source, R.id.balance, "field 'balanceView'", HLBalanceView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.buyC1000Button, "field 'buyC1000Button' and method 'buyC1000'");
    // The cast only checks that the view is a Button and throws otherwise; its result is unused,
    // and the listener is set on the found view.
    Utils.castView(view, R.id.buyC1000Button, "field 'buyC1000Button'", Button.class);

    // DebouncingOnClickListener drops clicks that come in quick succession, so a double tap starts
    // one billing flow.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The product is read at click time, so a click before updateProducts has received this
        // SKU does nothing instead of starting a purchase.
        SkuDetails product = target.c1000Product;
        if (product!= null)
          target.billingManager.launchBillingFlow(target.activity, product);
      }
    });

    view = Utils.findRequiredView(source, R.id.buyC2500Button, "field 'buyC2500Button' and method 'buyC2500'");
    Utils.castView(view, R.id.buyC2500Button, "field 'buyC2500Button'", Button.class);

    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        SkuDetails product = target.c2500Product;
        if (product!= null)
          target.billingManager.launchBillingFlow(target.activity, product);
      }
    });

    view = Utils.findRequiredView(source, R.id.buyC5000Button, "field 'buyC5000Button' and method 'buyC5000'");
    Utils.castView(view, R.id.buyC5000Button, "field 'buyC5000Button'", Button.class);

    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        SkuDetails product = target.c5000Product;
        if (product!= null)
          target.billingManager.launchBillingFlow(target.activity, product);
      }
    });

    // dialogRoot is found last; like every lookup here, it throws if the shopDialog id is absent
    // from source.
    target.dialogRoot = Utils.findRequiredView(source, R.id.shopDialog, "field 'dialogRoot'");
  }

  @Override
  public void unbind() {
    // Bound views are left in place.
  }
}
