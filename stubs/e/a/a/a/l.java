package e.a.a.a;

import android.os.Bundle;

import java.util.concurrent.Callable;

/** Stand-in for the billing library's task that asks the store for a buy intent with extra parameters. */
public class l implements Callable<Bundle> {
    private final h_2 client;
    private final int apiVersion;
    private final String sku;
    private final String type;
    private final Bundle extras;

    public l(h_2 client, int apiVersion, String sku, String type, Bundle extras) {
        this.client = client;
        this.apiVersion = apiVersion;
        this.sku = sku;
        this.type = type;
        this.extras = extras;
    }

    @Override
    public Bundle call() {
        return client.h.getBuyIntent(apiVersion, client.e_3.getPackageName(), sku, type, extras.getString("developerId"));
    }
}
