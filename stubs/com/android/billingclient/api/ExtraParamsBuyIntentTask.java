package com.android.billingclient.api;

import android.os.Bundle;
import com.android.billingclient.api.BillingClientImpl;

import java.util.concurrent.Callable;

/** Stand-in for the billing library's task that asks the store for a buy intent with extra parameters. */
public class ExtraParamsBuyIntentTask implements Callable<Bundle> {
    private final BillingClientImpl client;
    private final int apiVersion;
    private final String sku;
    private final String type;
    private final Bundle extras;

    public ExtraParamsBuyIntentTask(BillingClientImpl client, int apiVersion, String sku, String type, Bundle extras) {
        this.client = client;
        this.apiVersion = apiVersion;
        this.sku = sku;
        this.type = type;
        this.extras = extras;
    }

    @Override
    public Bundle call() {
        // Only the developerId extra is sent, as the payload; the library hands the whole extras
        // bundle to getBuyIntentExtraParams.
        return client.mService.getBuyIntent(apiVersion, client.mApplicationContext.getPackageName(), sku, type, extras.getString("developerId"));
    }
}
