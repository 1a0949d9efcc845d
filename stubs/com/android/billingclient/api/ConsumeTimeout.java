package com.android.billingclient.api;

/** Stand-in for the billing library's timeout of a consumption. */
public class ConsumeTimeout implements Runnable {
    private final ConsumeResponseListener listener;

    public ConsumeTimeout(ConsumeResponseListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.onConsumeResponse(BillingResults.SERVICE_TIMEOUT, null);
    }
}
