package com.android.billingclient.api;

import com.android.billingclient.api.BillingResult;

import java.util.List;

/** Stand-in for the billing library's SkuDetailsResponseListener. */
public interface SkuDetailsResponseListener {
    void onSkuDetailsResponse(BillingResult result, List skuDetails);
}
