package com.android.billingclient.api;

/** Stand-in for the billing library's ConsumeParams: the purchase token and a payload. */
public class ConsumeParams {
    public String purchaseToken;
    public String developerPayload;

    public ConsumeParams(String purchaseToken) {
        purchaseToken = purchaseToken;
    }
}
