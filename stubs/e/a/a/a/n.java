package e.a.a.a;

import android.os.Bundle;

import java.util.concurrent.Callable;

/** Stand-in for the billing library's task that asks the store for a buy intent. */
public class n implements Callable<Bundle> {
    private final h_2 client;
    private final String sku;
    private final String type;

    public n(h_2 client, String sku, String type) {
        this.client = client;
        this.sku = sku;
        this.type = type;
    }

    @Override
    public Bundle call() {
        return client.h.getBuyIntent(3, client.e_3.getPackageName(), sku, type, null);
    }
}
