package com.android.billingclient.api;

import android.os.Bundle;
import com.android.billingclient.api.BillingClientImpl;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/** Stand-in for the billing library's task that asks the store for product details. */
public class QuerySkuDetailsTask implements Callable<Void> {
    private final BillingClientImpl client;
    private final String type;
    private final ArrayList<String> skus;
    private final SkuDetailsResponseListener listener;

    public QuerySkuDetailsTask(BillingClientImpl client, String type, ArrayList<String> skus, SkuDetailsResponseListener listener) {
        this.client = client;
        this.type = type;
        this.skus = skus;
        this.listener = listener;
    }

    @Override
    public Void call() throws Exception {
        Bundle query = new Bundle();
        // All SKUs go in one request; the library splits them into requests of at most 20.
        query.putStringArrayList("ITEM_ID_LIST", skus);
        Bundle answer = client.mService.getSkuDetails(3, client.mApplicationContext.getPackageName(), type, query);
        List<SkuDetails> details = new ArrayList<>();
        ArrayList<String> list = answer == null ? null : answer.getStringArrayList("DETAILS_LIST");
        if (list != null) for (String json : list) details.add(new SkuDetails(json));
        BillingResult result = BillingClientImpl.result(answer);
        client.post(() -> listener.onSkuDetailsResponse(result, result.mResponseCode == 0 ? details : null));
        return null;
    }
}
