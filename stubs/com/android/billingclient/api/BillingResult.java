package com.android.billingclient.api;

/** Stand-in for the billing library's BillingResult: a response code and a debug message. */
public class BillingResult {
    public int mResponseCode;
    public String mDebugMessage = "";

    public static Builder newBuilder() {
        return new Builder();
    }

    /** Builds a result. */
    public static class Builder {
        public int mResponseCode;
        public String mDebugMessage = "";

        public BillingResult build() {
            BillingResult result = new BillingResult();
            result.mResponseCode = mResponseCode;
            result.mDebugMessage = mDebugMessage;
            return result;
        }
    }
}
