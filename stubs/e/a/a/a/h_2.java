package e.a.a.a;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.ResultReceiver;

import com.android.vending.billing.IInAppBillingService;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * Stand-in for the billing library's BillingClientImpl: talks to the store app's billing
 * service once bound. Where the store app is missing, as here unless a test binds a stand-in
 * store, the bind fails and the client never becomes ready.
 */
public class h_2 extends b_2 {
    /** Connection state: 0 not connected, 1 connecting, 2 connected, 3 closed. */
    public int a_4;
    /** The library version sent to the store. */
    public final String b = "3.0.3";
    public final a d;
    public final Context e_3;
    public final int f;
    public final int g;
    /** The store's billing service while connected. */
    public IInAppBillingService h;
    public d_2 i;
    public boolean j;
    public boolean k;
    public boolean l;
    public boolean n;
    public final boolean p;
    public ExecutorService q;
    public final ResultReceiver r_2;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final w listener;

    public h_2(Context context, int childDirected, int underAgeOfConsent, boolean enablePendingPurchases, w listener) {
        e_3 = context.getApplicationContext();
        f = childDirected;
        g = underAgeOfConsent;
        p = enablePendingPurchases;
        this.listener = listener;
        d = new a(e_3, listener);
        r_2 = new ResultReceiver(main) {
            @Override
            protected void onReceiveResult(int resultCode, Bundle resultData) {
                r.b_2 result = r.a();
                result.a = resultCode;
                result.b = e.a.a.b.a.d(resultData, "BillingClient");
                listener.i(result.a(), e.a.a.b.a.h(resultData));
            }
        };
    }

    @Override
    public boolean a() {
        return a_4 == 2 && h != null && i != null;
    }

    @Override
    public v.a b(String type) {
        if (!a()) return new v.a(s.l, null);
        Bundle bundle = h.getPurchases(3, e_3.getPackageName(), type, null);
        return new v.a(result(bundle), e.a.a.b.a.h(bundle));
    }

    /** Reports a purchase flow's result to the purchases listener. */
    public void c(r result) {
        main.post(() -> listener.i(result, null));
    }

    /** Runs the task in the background, giving up after the timeout; null if it cannot be run. */
    public <T> Future<T> d(Callable<T> task, long timeoutMillis, Runnable onTimeout) {
        try {
            if (q == null) q = Executors.newSingleThreadExecutor();
            Future<T> future = q.submit(task);
            main.postDelayed(() -> {
                if (!future.isDone() && future.cancel(true) && onTimeout != null) onTimeout.run();
            }, timeoutMillis * 95 / 100);
            return future;
        } catch (Exception failure) {
            e.a.a.b.a.g("BillingClient", "Async task throws exception " + failure);
            return null;
        }
    }

    /** The result to report when a task could not be run. */
    public r f() {
        return s.l;
    }

    static r result(Bundle bundle) {
        r.b_2 result = r.a();
        result.a = e.a.a.b.a.e(bundle, "BillingClient");
        result.b = e.a.a.b.a.d(bundle, "BillingClient");
        return result.a();
    }

    /** Posts to the main thread. */
    void post(Runnable action) {
        main.post(action);
    }

    /** The connection to the store's billing service; c is told how setup ended. */
    public class d_2 implements ServiceConnection {
        public final Object a_4 = new Object();
        public boolean b;
        public p c;

        public d_2(p listener, Object unused) {
            c = listener;
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            h = IInAppBillingService.asInterface(binder);
            r outcome = s.b;
            if (h != null) {
                String packageName = e_3.getPackageName();
                int response = h.isBillingSupported(3, packageName, "inapp");
                j = h.isBillingSupported(5, packageName, "subs") == 0;
                k = j;
                l = h.isBillingSupported(6, packageName, "inapp") == 0;
                n = h.isBillingSupported(9, packageName, "inapp") == 0;
                h_2.this.a_4 = response == 0 ? 2 : 0;
                outcome = response == 0 ? s.k : s.b;
            }
            synchronized (a_4) {
                if (!b && c != null) c.h(outcome);
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            h = null;
            h_2.this.a_4 = 0;
        }
    }
}
