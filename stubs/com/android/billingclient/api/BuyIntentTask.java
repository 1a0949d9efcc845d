package com.android.billingclient.api;

import android.os.Bundle;
import com.android.billingclient.api.BillingClientImpl;

import java.util.concurrent.Callable;

/** Stand-in for the billing library's task that asks the store for a buy intent. */
public class BuyIntentTask implements Callable<Bundle> {
    private final BillingClientImpl client;
    private final String sku;
    private final String type;

    public BuyIntentTask(BillingClientImpl client, String sku, String type) {
        this.client = client;
        this.sku = sku;
        this.type = type;
    }

    @Override
    public Bundle call() {
        return client.mService.getBuyIntent(3, client.mApplicationContext.getPackageName(), sku, type, null);
    }
}
