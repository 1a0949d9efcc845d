package com.android.billingclient.api;

/** Stand-in for the billing library's timeout of a product details query. */
public class QuerySkuDetailsTimeout implements Runnable {
    private final SkuDetailsResponseListener listener;

    public QuerySkuDetailsTimeout(SkuDetailsResponseListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.onSkuDetailsResponse(BillingResults.SERVICE_TIMEOUT, null);
    }
}
