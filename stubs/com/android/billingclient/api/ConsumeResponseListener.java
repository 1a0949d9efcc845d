package com.android.billingclient.api;

import com.android.billingclient.api.BillingResult;

/** Stand-in for the billing library's ConsumeResponseListener. */
public interface ConsumeResponseListener {
    void onConsumeResponse(BillingResult result, String purchaseToken);
}
