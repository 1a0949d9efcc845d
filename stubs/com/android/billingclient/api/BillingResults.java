package com.android.billingclient.api;

import com.android.billingclient.api.BillingResult;

/** Stand-in for the billing library's BillingResults: the results it reports by itself. */
public final class BillingResults {
    public static final BillingResult BILLING_UNAVAILABLE = of(3, "Billing service unavailable on device.");
    public static final BillingResult CLIENT_CONNECTING = of(5, "Client is already in the process of connecting to billing service.");
    public static final BillingResult INVALID_SKU_TYPE = of(5, "Invalid SKU type.");
    public static final BillingResult EXTRA_PARAMS_NOT_SUPPORTED = of(-2, "Extra params are not supported.");
    public static final BillingResult SUBSCRIPTIONS_NOT_SUPPORTED = of(-2, "Subscriptions are not supported.");
    public static final BillingResult NULL_SKU = of(5, "SKU can't be null.");
    public static final BillingResult NULL_SKU_TYPE = of(5, "SKU type can't be null.");
    public static final BillingResult OK = of(0, "");
    public static final BillingResult SERVICE_DISCONNECTED = of(-1, "Service disconnected.");
    public static final BillingResult SERVICE_TIMEOUT = of(-3, "Timeout communicating with service.");
    public static final BillingResult SUBSCRIPTIONS_NOT_SUPPORTED_IN_FLOW = of(-2, "Subscriptions are not supported.");
    public static final BillingResult SUBSCRIPTION_UPDATE_NOT_SUPPORTED = of(-2, "Subscription updates are not supported.");

    private static BillingResult of(int code, String message) {
        BillingResult.Builder builder = BillingResult.newBuilder();
        builder.mResponseCode = code;
        builder.mDebugMessage = message;
        return builder.build();
    }
}
