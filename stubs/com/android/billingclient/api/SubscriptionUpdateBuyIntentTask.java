package com.android.billingclient.api;

import android.os.Bundle;
import com.android.billingclient.api.BillingClientImpl;

import java.util.concurrent.Callable;

/** Stand-in for the billing library's task that asks the store for a buy intent replacing a subscription. */
public class SubscriptionUpdateBuyIntentTask implements Callable<Bundle> {
    private final BillingClientImpl client;
    private final BillingFlowParams params;
    private final String sku;

    public SubscriptionUpdateBuyIntentTask(BillingClientImpl client, BillingFlowParams params, String sku) {
        this.client = client;
        this.params = params;
        this.sku = sku;
    }

    @Override
    public Bundle call() {
        // The old SKU goes as the payload here; the library calls getBuyIntentToReplaceSkus with
        // it in a list.
        return client.mService.getBuyIntent(5, client.mApplicationContext.getPackageName(), sku, "subs", params.oldSku);
    }
}
