package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

/** Stand-in for the billing library's SkuDetails: the store's JSON about one product. */
public class SkuDetails {
    public final String json;
    public final JSONObject mParsedJson;

    public SkuDetails(String json) throws JSONException {
        this.json = json;
        mParsedJson = new JSONObject(json);
    }

    /** The product id. */
    public String getSku() {
        return mParsedJson.optString("productId");
    }
}
