package com.android.billingclient.api;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import com.android.billingclient.util.BillingHelper;

/** Stand-in for the billing library's BillingBroadcastManager: the receiver of purchase updates. */
public class BillingBroadcastManager {
    public final Context mContext;
    public final BillingBroadcastReceiver mReceiver;
    public final PurchasesUpdatedListener listener;

    public BillingBroadcastManager(Context context, PurchasesUpdatedListener listener) {
        mContext = context;
        this.listener = listener;
        mReceiver = new BillingBroadcastReceiver(this);
    }

    /** Stops receiving. */
    public void destroy() {
        // Unlike the library, nothing here registers the receiver, so this runs only if
        // mIsRegistered is set from outside.
        if (mReceiver.mIsRegistered) {
            mContext.unregisterReceiver(mReceiver);
            mReceiver.mIsRegistered = false;
        }
    }

    /** Hands purchase updates broadcast by the store to the listener. */
    public static class BillingBroadcastReceiver extends BroadcastReceiver {
        public final BillingBroadcastManager broadcastManager;
        public boolean mIsRegistered;

        public BillingBroadcastReceiver(BillingBroadcastManager outer) {
            broadcastManager = outer;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            BillingResult.Builder result = BillingResult.newBuilder();
            result.mResponseCode = BillingHelper.getResponseCodeFromBundle(intent.getExtras(), "BillingBroadcastManager");
            result.mDebugMessage = BillingHelper.getDebugMessageFromBundle(intent.getExtras(), "BillingBroadcastManager");
            broadcastManager.listener.onPurchasesUpdated(result.build(), BillingHelper.extractPurchases(intent.getExtras()));
        }
    }
}
