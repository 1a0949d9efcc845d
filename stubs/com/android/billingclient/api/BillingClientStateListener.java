package com.android.billingclient.api;

/** Stand-in for the billing library's BillingClientStateListener: told how setup ended. */
public interface BillingClientStateListener {
    void onBillingSetupFinished(BillingResult result);
}
