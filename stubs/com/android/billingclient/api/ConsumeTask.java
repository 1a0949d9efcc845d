package com.android.billingclient.api;

import com.android.billingclient.api.BillingClientImpl;

import java.util.concurrent.Callable;

/** Stand-in for the billing library's task that consumes a purchase at the store. */
public class ConsumeTask implements Callable<Void> {
    private final BillingClientImpl client;
    private final ConsumeParams params;
    private final ConsumeResponseListener listener;

    public ConsumeTask(BillingClientImpl client, ConsumeParams params, ConsumeResponseListener listener) {
        this.client = client;
        this.params = params;
        this.listener = listener;
    }

    @Override
    public Void call() {
        // The developerPayload is ignored; the library sends it with the token when the store
        // supports API 9.
        int code = client.mService.consumePurchase(3, client.mApplicationContext.getPackageName(), params.purchaseToken);
        BillingResult.Builder result = BillingResult.newBuilder();
        result.mResponseCode = code;
        BillingResult done = result.build();
        client.post(() -> listener.onConsumeResponse(done, params.purchaseToken));
        return null;
    }
}
