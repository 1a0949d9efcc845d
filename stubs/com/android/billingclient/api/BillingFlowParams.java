package com.android.billingclient.api;

/** Stand-in for the billing library's BillingFlowParams. */
public class BillingFlowParams {
    public SkuDetails skuDetails;
    public String oldSku;
    public String oldSkuPurchaseToken;
    public String accountId;
    public boolean vrPurchaseFlow;
    public int replaceSkusProrationMode;
    public String developerId;
}
