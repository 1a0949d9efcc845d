package e.a.a.a;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/** Stand-in for the billing library's task that asks the store for product details. */
public class d_2 implements Callable<Void> {
    private final h_2 client;
    private final String type;
    private final ArrayList<String> skus;
    private final y listener;

    public d_2(h_2 client, String type, ArrayList<String> skus, y listener) {
        this.client = client;
        this.type = type;
        this.skus = skus;
        this.listener = listener;
    }

    @Override
    public Void call() throws Exception {
        Bundle query = new Bundle();
        query.putStringArrayList("ITEM_ID_LIST", skus);
        Bundle answer = client.h.getSkuDetails(3, client.e_3.getPackageName(), type, query);
        List<x> details = new ArrayList<>();
        ArrayList<String> list = answer == null ? null : answer.getStringArrayList("DETAILS_LIST");
        if (list != null) for (String json : list) details.add(new x(json));
        r result = h_2.result(answer);
        client.post(() -> listener.a(result, result.a == 0 ? details : null));
        return null;
    }
}
