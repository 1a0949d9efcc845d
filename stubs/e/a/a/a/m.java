package e.a.a.a;

import android.os.Bundle;

import java.util.concurrent.Callable;

/** Stand-in for the billing library's task that asks the store for a buy intent replacing a subscription. */
public class m implements Callable<Bundle> {
    private final h_2 client;
    private final q params;
    private final String sku;

    public m(h_2 client, q params, String sku) {
        this.client = client;
        this.params = params;
        this.sku = sku;
    }

    @Override
    public Bundle call() {
        return client.h.getBuyIntent(5, client.e_3.getPackageName(), sku, "subs", params.b);
    }
}
