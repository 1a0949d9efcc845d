package com.android.billingclient.api;

/** Stand-in for the billing library's BillingClient. */
public abstract class BillingClient {
    /** Whether the client is connected to the store. */
    public abstract boolean isReady();

    /** The purchases of the type the store holds. */
    public abstract Purchase.PurchasesResult queryPurchases(String type);
}
