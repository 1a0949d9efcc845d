package e.a.a.a;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/** Stand-in for the billing library's BillingBroadcastManager: the receiver of purchase updates. */
public class a {
    public final Context a_4;
    public final b_2 b;
    public final w listener;

    public a(Context context, w listener) {
        a_4 = context;
        this.listener = listener;
        b = new b_2(this);
    }

    /** Stops receiving (destroy). */
    public void a() {
        if (b.b) {
            a_4.unregisterReceiver(b);
            b.b = false;
        }
    }

    /** Hands purchase updates broadcast by the store to the listener. */
    public static class b_2 extends BroadcastReceiver {
        public final a this$0;
        public boolean b;

        public b_2(a outer) {
            this$0 = outer;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            r.b_2 result = r.a();
            result.a = e.a.a.b.a.e(intent.getExtras(), "BillingBroadcastManager");
            result.b = e.a.a.b.a.d(intent.getExtras(), "BillingBroadcastManager");
            this$0.listener.i(result.a(), e.a.a.b.a.h(intent.getExtras()));
        }
    }
}
