/*
 * Sets up a shop dialog inside an activity: it binds the views, gives the root a themed shape
 * background, and limits its width. It also watches the billing manager's set of in-app products
 * and keeps the three known coin products in fields, which the bound buy buttons read when
 * clicked.
 */
package com.pelvetix.quickbarbell.views.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import androidx.appcompat.app.AppCompatActivity;

import com.android.billingclient.api.SkuDetails;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.pelvetix.apps.quickbarbell.R;
import com.pelvetix.quickbarbell.views.HLBalanceView;

import app.util.AppUtils;
import app.billing.StyleableAttrs;
import app.billing.client.BillingManager;
import app.values.ListValueReader;

import java.util.Set;

public class ShopDialog {
    public final BillingManager billingManager;
    public static final float maxDialogWidth = AppUtils.dpToPx(400f);

    @BindView(R.id.balance)
    public HLBalanceView balanceView;
    @BindView(R.id.shopDialog)
    public View dialogRoot;

    public final Context context;
    public SkuDetails c1000Product;
    public SkuDetails c2500Product;
    public SkuDetails c5000Product;
    public final Activity activity;

    public ShopDialog(AppCompatActivity activity, BillingManager billingManager) {
        // Binding has to come first, because dialogRoot is read on the next lines and stays null
        // until the views are bound from the activity's layout.
        ButterKnife.bind(this, activity);
        this.activity = activity;

        Context context = dialogRoot.getContext();
        this.context = context;

        this.billingManager = billingManager;
        // The observer is tied to the activity's lifecycle, so updateProducts runs on each new
        // product set while the activity is active.
        billingManager.inAppLiveData.observe(activity, this::updateProducts);

        float cornerSize;
        TypedArray array = context.getTheme().obtainStyledAttributes(null, StyleableAttrs.ShopDialog, R.attr.shopDialogStyle, 0);
        try {
            // Index 0 is the first ShopDialog styleable attribute; if the style does not set it,
            // the corner size falls back to 2 pixels.
            cornerSize = array.getDimension(0, 2);
        } finally {
            array.recycle();
        }

        MaterialShapeDrawable background = MaterialShapeDrawable.createWithElevationOverlay(context, cornerSize);
        ShapeAppearanceModel shapeAppearance = ShapeAppearanceModel.builder(context, null, R.attr.shopDialogStyle, 0).build();
        background.drawableState.shapeAppearanceModel = shapeAppearance;
        background.invalidateSelf();
        dialogRoot.setBackground(background);

        ViewGroup.LayoutParams layoutParams = dialogRoot.getLayoutParams();
        float metric = activity.getResources().getDisplayMetrics().widthPixels;
        float dialogWidth = metric * 0.8f;
        // The width is 80% of the screen width, capped at maxDialogWidth; on a 1000 px wide screen
        // the candidate is 800 px, used only if it is below the cap.
        layoutParams.width = (int) Math.min(dialogWidth, maxDialogWidth);
    }

    /**
     * Unknown SKUs are skipped, and a later product with the same SKU overwrites an earlier one.
     * SKUs missing from the set keep their old details, so an empty set changes nothing.
     */
    public void updateProducts(Set<ListValueReader> products) {
        for (ListValueReader product : products) {
            switch (product.details.getSku()) {
                case "c1000":
                    c1000Product = product.details;
                    break;
                case "c2500":
                    c2500Product = product.details;
                    break;
                case "c5000":
                    c5000Product = product.details;
                    break;
            }
        }
    }
}
