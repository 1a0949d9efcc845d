package com.android.billingclient.api;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.ResultReceiver;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.util.BillingHelper;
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
public class BillingClientImpl extends BillingClient {
    /** Connection state: 0 not connected, 1 connecting, 2 connected, 3 closed. */
    public int mClientState;
    /** The library version sent to the store. */
    public final String mQualifiedVersionNumber = "3.0.3";
    public final BillingBroadcastManager mBroadcastManager;
    public final Context mApplicationContext;
    public final int mChildDirected;
    public final int mUnderAgeOfConsent;
    /** The store's billing service while connected. */
    public IInAppBillingService mService;
    public BillingServiceConnection mServiceConnection;
    public boolean mSubscriptionsSupported;
    public boolean mSubscriptionUpdateSupported;
    public boolean mIABv6Supported;
    public boolean mIABv9Supported;
    public final boolean mEnablePendingPurchases;
    public ExecutorService mExecutorService;
    public final ResultReceiver onPurchaseFinishedReceiver;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final PurchasesUpdatedListener listener;

    public BillingClientImpl(Context context, int childDirected, int underAgeOfConsent, boolean enablePendingPurchases, PurchasesUpdatedListener listener) {
        mApplicationContext = context.getApplicationContext();
        mChildDirected = childDirected;
        mUnderAgeOfConsent = underAgeOfConsent;
        mEnablePendingPurchases = enablePendingPurchases;
        this.listener = listener;
        mBroadcastManager = new BillingBroadcastManager(mApplicationContext, listener);
        onPurchaseFinishedReceiver = new ResultReceiver(main) {
            @Override
            protected void onReceiveResult(int resultCode, Bundle resultData) {
                BillingResult.Builder result = BillingResult.newBuilder();
                result.mResponseCode = resultCode;
                result.mDebugMessage = BillingHelper.getDebugMessageFromBundle(resultData, "BillingClient");
                listener.onPurchasesUpdated(result.build(), BillingHelper.extractPurchases(resultData));
            }
        };
    }

    @Override
    public boolean isReady() {
        return mClientState == 2 && mService != null && mServiceConnection != null;
    }

    @Override
    public Purchase.PurchasesResult queryPurchases(String type) {
        if (!isReady()) return new Purchase.PurchasesResult(BillingResults.SERVICE_DISCONNECTED, null);
        // Fetches a single page; the library keeps asking with INAPP_CONTINUATION_TOKEN until the
        // store returns none.
        Bundle bundle = mService.getPurchases(3, mApplicationContext.getPackageName(), type, null);
        return new Purchase.PurchasesResult(result(bundle), BillingHelper.extractPurchases(bundle));
    }

    /** Reports a purchase flow's result to the purchases listener. */
    public void broadcastFailure(BillingResult result) {
        main.post(() -> listener.onPurchasesUpdated(result, null));
    }

    /** Runs the task in the background, giving up after the timeout; null if it cannot be run. */
    public <T> Future<T> executeAsync(Callable<T> task, long timeoutMillis, Runnable onTimeout) {
        try {
            if (mExecutorService == null) mExecutorService = Executors.newSingleThreadExecutor();
            Future<T> future = mExecutorService.submit(task);
            main.postDelayed(() -> {
                if (!future.isDone() && future.cancel(true) && onTimeout != null) onTimeout.run();
            }, timeoutMillis * 95 / 100);
            return future;
        } catch (Exception failure) {
            BillingHelper.logWarn("BillingClient", "Async task throws exception " + failure);
            return null;
        }
    }

    /** The result to report when a task could not be run. */
    public BillingResult getBillingResultForNullFutureResult() {
        return BillingResults.SERVICE_DISCONNECTED;
    }

    static BillingResult result(Bundle bundle) {
        BillingResult.Builder result = BillingResult.newBuilder();
        result.mResponseCode = BillingHelper.getResponseCodeFromBundle(bundle, "BillingClient");
        result.mDebugMessage = BillingHelper.getDebugMessageFromBundle(bundle, "BillingClient");
        return result.build();
    }

    /** Posts to the main thread. */
    void post(Runnable action) {
        main.post(action);
    }

    /** The connection to the store's billing service; its listener is told how setup ended. */
    public class BillingServiceConnection implements ServiceConnection {
        public final Object mLock = new Object();
        public boolean mDisconnected;
        public BillingClientStateListener mListener;

        public BillingServiceConnection(BillingClientStateListener listener, Object unused) {
            mListener = listener;
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            mService = IInAppBillingService.asInterface(binder);
            BillingResult outcome = BillingResults.BILLING_UNAVAILABLE;
            if (mService != null) {
                String packageName = mApplicationContext.getPackageName();
                int response = mService.isBillingSupported(3, packageName, "inapp");
                mSubscriptionsSupported = mService.isBillingSupported(5, packageName, "subs") == 0;
                mSubscriptionUpdateSupported = mSubscriptionsSupported;
                mIABv6Supported = mService.isBillingSupported(6, packageName, "inapp") == 0;
                mIABv9Supported = mService.isBillingSupported(9, packageName, "inapp") == 0;
                BillingClientImpl.this.mClientState = response == 0 ? 2 : 0;
                outcome = response == 0 ? BillingResults.OK : BillingResults.BILLING_UNAVAILABLE;
            }
            synchronized (mLock) {
                if (!mDisconnected && mListener != null) mListener.onBillingSetupFinished(outcome);
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            mService = null;
            BillingClientImpl.this.mClientState = 0;
        }
    }
}
