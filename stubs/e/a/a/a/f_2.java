package e.a.a.a;

import java.util.concurrent.Callable;

/** Stand-in for the billing library's task that consumes a purchase at the store. */
public class f_2 implements Callable<Void> {
    private final h_2 client;
    private final t params;
    private final u listener;

    public f_2(h_2 client, t params, u listener) {
        this.client = client;
        this.params = params;
        this.listener = listener;
    }

    @Override
    public Void call() {
        int code = client.h.consumePurchase(3, client.e_3.getPackageName(), params.a);
        r.b_2 result = r.a();
        result.a = code;
        r done = result.a();
        client.post(() -> listener.a(done, params.a));
        return null;
    }
}
