package com.android.billingclient.api;

import com.android.billingclient.api.BillingResult;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

/** Stand-in for the billing library's Purchase: its signed JSON, signature and parsed JSON. */
public class Purchase {
    public final String mOriginalJson;
    public final String mSignature;
    public final JSONObject mParsedJson;

    public Purchase(String json, String signature) {
        mOriginalJson = json;
        mSignature = signature;
        JSONObject parsed;
        try {
            parsed = new JSONObject(json);
        } catch (JSONException e) {
            // Bad JSON gives an empty object here; the library's constructor throws JSONException
            // instead.
            parsed = new JSONObject();
        }
        mParsedJson = parsed;
    }

    /** The purchase token. */
    public String getPurchaseToken() {
        return mParsedJson.optString("token", mParsedJson.optString("purchaseToken"));
    }

    /** The purchases of one type the store holds. */
    public static class PurchasesResult {
        public final BillingResult mBillingResult;
        public final List<Purchase> mPurchaseList;

        public PurchasesResult(BillingResult result, List<Purchase> purchases) {
            mBillingResult = result;
            mPurchaseList = purchases;
        }
    }
}
