/*
 * Connects to the Play billing service by driving the billing library's client fields directly,
 * then loads SKU details and the user's existing purchases once setup reports code 0. Purchases
 * from queryPurchases and from onPurchasesUpdated both go through acknowledgePurchases. That
 * method checks each purchase's signature against publicKey. It sends unacknowledged purchases to
 * the "processPurchase" Firebase callable function and consumes the rest. SKU details come back
 * through PurchaseUpdateListener into handleSkuDetails and are posted to LiveData sets. The
 * constructor does not build billingClient, so endConnection must run first: it closes any ready
 * client, creates a new one and starts connecting.
 */
package app.billing.client;

import android.app.Activity;
import android.app.Application;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.android.billingclient.api.BillingBroadcastManager.BillingBroadcastReceiver;
import com.android.billingclient.api.BillingBroadcastManager;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientImpl.BillingServiceConnection;
import com.android.billingclient.api.BillingClientImpl;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult.Builder;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.BillingResults;
import com.android.billingclient.api.BuyIntentTask;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeTask;
import com.android.billingclient.api.ConsumeTimeout;
import com.android.billingclient.api.ExtraParamsBuyIntentTask;
import com.android.billingclient.api.ProxyBillingActivity;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QuerySkuDetailsTask;
import com.android.billingclient.api.QuerySkuDetailsTimeout;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SubscriptionUpdateBuyIntentTask;
import com.android.billingclient.util.BillingHelper;
import com.google.firebase.functions.ContextContinuation;
import com.google.firebase.functions.FirebaseFunctions;
import com.google.firebase.functions.HttpsCallOptions;

import app.error.SignatureVerifier;
import app.values.ListValueReader;
import app.values.SetValueReader;
import app.config.ConfigWrapper;
import app.config.BooleanValueExtractor;
import app.xml.Logger;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * Owns one billing client and rebuilds it in endConnection. Results come back through
 * onBillingSetupFinished and onPurchasesUpdated, which implement the listener interfaces.
 */
public class BillingManager implements PurchasesUpdatedListener, BillingClientStateListener {

    public MutableLiveData<Set<Object>> purchasesLiveData = new MutableLiveData<>();
    public Set<Object> consumedTokens = new HashSet<>();
    public Set<Object> pendingPurchases = new HashSet<>();
    /**
     * Every method casts this to BillingClientImpl, and most call isReady on it without a null
     * check, so it must hold an implementation instance before any other method runs.
     */
    public BillingClient billingClient;
    /**
     * The Application given to the constructor; endConnection needs it to be non-null to build a
     * new client.
     */
    public Context context;
    /**
     * Passed to SignatureVerifier with each purchase's original JSON and signature; purchases that
     * fail the check are dropped.
     */
    public String publicKey;
    /**
     * The same inAppPurchases set instance is posted again after every addition, so observers
     * receive a set that keeps growing and is never cleared here.
     */
    public MutableLiveData<Set<ListValueReader>> inAppLiveData = new MutableLiveData<>();
    public Set<ListValueReader> inAppPurchases = new HashSet<>();

    /**
     * Posted the same way as inAppLiveData: one growing set, re-posted after each addition.
     */
    public MutableLiveData<Set<SetValueReader>> subscriptionLiveData = new MutableLiveData<>();
    public Set<SetValueReader> subscriptionPurchases = new HashSet<>();

    public Set<Object> subscriptionSkus = new HashSet<>();

    /**
     * Supplies the FirebaseFunctions instance that acknowledgePurchases uses for the
     * "processPurchase" call.
     */
    public final ConfigWrapper configWrapper;

    /**
     * Подключает клиент биллинга, если он ещё не готов.
     *
     * @return true, если была попытка подключения
     */
    public final boolean startServiceConnection() {
        // This outer check alone decides the return value: false means the client already reported
        // ready and nothing was done.
        if (!billingClient.isReady()) {
            BillingClient client = this.billingClient;

            // Throws ClassCastException if the client is not the library implementation.
            BillingClientImpl impl = (BillingClientImpl) client;
            BillingResult result;

            if (impl.isReady()) {
                BillingHelper.logVerbose("BillingClient", "Service connection is valid. No need to re-initialize.");
                result = BillingResults.OK;
            } else {
                // State 1 is treated as connecting and state 3 as closed, the value endConnection
                // leaves on an old client; any other value goes on to bind.
                int connectionState = impl.mClientState;
                if (connectionState == 1) {
                    BillingHelper.logWarn("BillingClient", "Client is already in the process of connecting to billing service.");
                    result = BillingResults.CLIENT_CONNECTING;
                } else if (connectionState == 3) {
                    BillingHelper.logWarn("BillingClient", "Client was already closed and can't be reused. Please create another instance.");
                    result = BillingResults.SERVICE_DISCONNECTED;
                } else {
                    // Marking the client as connecting before binding makes a second call during
                    // the bind return CLIENT_CONNECTING instead of binding twice.
                    impl.mClientState = 1;

                    BillingBroadcastManager broadcastManager = impl.mBroadcastManager;
                    BillingBroadcastReceiver receiver = broadcastManager.mReceiver;
                    Context context = broadcastManager.mContext;
                    IntentFilter filter = new IntentFilter("com.android.vending.billing.PURCHASES_UPDATED");
                    // The mIsRegistered flag keeps the purchase-update receiver from being
                    // registered more than once across reconnect attempts.
                    if (!receiver.mIsRegistered) {
                        context.registerReceiver(receiver.broadcastManager.mReceiver, filter);
                        receiver.mIsRegistered = true;
                    }
                    BillingHelper.logVerbose("BillingClient", "Starting in-app billing setup.");
                    // Passes this manager as the state listener that the new service connection
                    // reports to.
                    impl.mServiceConnection = impl.new BillingServiceConnection(this, null);
                    Intent bindIntent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
                    bindIntent.setPackage("com.android.vending");
                    // Asks the package manager which service answers the bind action inside the
                    // Play Store package; only the first match is considered.
                    List<ResolveInfo> services = impl.mApplicationContext.getPackageManager().queryIntentServices(bindIntent, 0);
                    if (services != null && !services.isEmpty()) {
                        ServiceInfo serviceInfo = services.get(0).serviceInfo;
                        if (serviceInfo != null) {
                            String packageName = serviceInfo.packageName;
                            String className = serviceInfo.name;
                            String message;
                            // Binds only when the resolved service belongs to the Play Store
                            // package and has a class name; any other result is logged and falls
                            // through to BILLING_UNAVAILABLE.
                            if ("com.android.vending".equals(packageName) && className != null) {
                                ComponentName component = new ComponentName(packageName, className);
                                Intent serviceIntent = new Intent(bindIntent);
                                serviceIntent.setComponent(component);
                                serviceIntent.putExtra("playBillingLibraryVersion", impl.mQualifiedVersionNumber);
                                if (impl.mApplicationContext.bindService(serviceIntent, impl.mServiceConnection, Context.BIND_AUTO_CREATE)) {
                                    BillingHelper.logVerbose("BillingClient", "Service was bonded successfully.");
                                    // When the bind succeeds, the result arrives later through the
                                    // service connection, so onBillingSetupFinished is not called here.
                                    return true;
                                }
                                message = "Connection to Billing service is blocked.";
                            } else {
                                message = "The device doesn't have valid Play Store.";
                            }
                            BillingHelper.logWarn("BillingClient", message);
                        }
                    }
                    // Resetting to 0 on every failed path lets a later call try the bind again;
                    // leaving 1 would make later calls report CLIENT_CONNECTING.
                    impl.mClientState = 0;
                    BillingHelper.logVerbose("BillingClient", "Billing service unavailable on device.");
                    result = BillingResults.BILLING_UNAVAILABLE;
                }
            }
            // Results known without binding are reported at once: an already valid connection,
            // connecting, closed or unavailable. Of these, only the OK result starts the SKU and
            // purchase queries.
            onBillingSetupFinished(result);
            // Returns true for every path taken when the client was not ready, including the
            // failures reported just above.
            return true;
        }
        return false;
    }

    /**
     * The token comes from the purchase, and no developer payload is sent. Every outcome, whether
     * immediate or later, goes to the shared ConsumeListener.
     */
    public final void consumePurchase(final Purchase purchase) {
        ConsumeParams consumptionParams = new ConsumeParams(null);
        consumptionParams.purchaseToken = purchase.getPurchaseToken();
        consumptionParams.developerPayload = null;
        final ConsumeListener listener = ConsumeListener.INSTANCE;

        BillingClient client = this.billingClient;

        BillingClientImpl impl = (BillingClientImpl) client;
        BillingResult result;
        if (impl.isReady()) {
            // A non-null future means the work was queued and the listener will be called later.
            // A null means queuing failed, and getBillingResultForNullFutureResult() supplies the
            // reason.
            if (impl.executeAsync(new ConsumeTask(impl, consumptionParams, listener), 30000L, new ConsumeTimeout(listener)) != null) {
                return;
            }
            result = impl.getBillingResultForNullFutureResult();
        } else {
            result = BillingResults.SERVICE_DISCONNECTED;
        }
        // Immediate failures reach the listener from the calling thread with a null purchase
        // token.
        listener.onConsumeResponse(result, null);
    }

    /**
     * Only response code 0 counts as success; every other code, including negative ones, is false.
     */
    public final boolean isResultOk(final BillingResult billingResult) {
        int responseCode = billingResult.mResponseCode;
        return (responseCode == 0);
    }

    /**
     * Запускает покупку по данным SKU; ошибки передаются клиенту биллинга.
     */
    public void launchBillingFlow(Activity rootActivity, SkuDetails skuDetails) {
        // Only skuDetails is set. Old SKU, account, VR, proration and developer id stay empty, so
        // isUpdate and hasExtraParams below both turn out false.
        BillingFlowParams billingFlowParams = new BillingFlowParams();
        billingFlowParams.skuDetails = skuDetails;
        billingFlowParams.oldSku = null;
        billingFlowParams.oldSkuPurchaseToken = null;
        billingFlowParams.accountId = null;
        billingFlowParams.vrPurchaseFlow = false;
        billingFlowParams.replaceSkusProrationMode = 0;
        billingFlowParams.developerId = null;

        BillingClient client = this.billingClient;

        BillingClientImpl impl = (BillingClientImpl) client;
        if (impl.isReady()) {
            SkuDetails details = billingFlowParams.skuDetails;
            String skuType;
            if (details == null) {
                skuType = null;
            } else {
                // optString returns an empty string, not null, when "type" is missing, so skuType
                // is null only when details is null.
                skuType = details.mParsedJson.optString("type");
            }

            details = billingFlowParams.skuDetails;
            String sku;
            if (details == null) {
                sku = null;
            } else {
                sku = details.getSku();
            }

            details = billingFlowParams.skuDetails;
            boolean hasRewardToken;
            if (details != null && details.mParsedJson.has("rewardToken")) {
                hasRewardToken = true;
            } else {
                hasRewardToken = false;
            }

            // Checks run in this order: SKU, type, subscription support, update support,
            // extra-param support. The first one that fails is reported through broadcastFailure,
            // and no purchase screen opens.
            if (sku == null) {
                BillingHelper.logWarn("BillingClient", "Please fix the input params. SKU can't be null.");

                impl.broadcastFailure(BillingResults.NULL_SKU);
            } else if (skuType == null) {
                BillingHelper.logWarn("BillingClient", "Please fix the input params. SkuType can't be null.");

                impl.broadcastFailure(BillingResults.NULL_SKU_TYPE);
            } else if (skuType.equals("subs") && !impl.mSubscriptionsSupported) {
                BillingHelper.logWarn("BillingClient", "Current client doesn't support subscriptions.");

                impl.broadcastFailure(BillingResults.SUBSCRIPTIONS_NOT_SUPPORTED_IN_FLOW);
            } else {
                boolean isUpdate;
                if (billingFlowParams.oldSku != null) {
                    isUpdate = true;
                } else {
                    isUpdate = false;
                }

                if (isUpdate && !impl.mSubscriptionUpdateSupported) {
                    BillingHelper.logWarn("BillingClient", "Current client doesn't support subscriptions update.");

                    impl.broadcastFailure(BillingResults.SUBSCRIPTION_UPDATE_NOT_SUPPORTED);
                } else {
                    boolean hasExtraParams;
                    // With the fixed values above, all four conditions hold, so hasExtraParams is
                    // false. The next check can then fail only through a reward token on a client
                    // without v6 support.
                    if (!billingFlowParams.vrPurchaseFlow && billingFlowParams.accountId == null && billingFlowParams.developerId == null && billingFlowParams.replaceSkusProrationMode == 0) {
                        hasExtraParams = false;
                    } else {
                        hasExtraParams = true;
                    }

                    if ((hasExtraParams && !impl.mIABv6Supported) || (hasRewardToken && !impl.mIABv6Supported)) {
                        BillingHelper.logWarn("BillingClient", "Current client doesn't support extra params for buy intent.");

                        impl.broadcastFailure(BillingResults.EXTRA_PARAMS_NOT_SUPPORTED);
                    } else {
                        BillingHelper.logVerbose("BillingClient", new StringBuilder(sku.length() + 41 + skuType.length()).append("Constructing buy intent for ").append(sku).append(", item type: ").append(skuType).toString());

                        Bundle extraParams;
                        Callable<Bundle> callable;
                        Future future;
                        // Picks the buy-intent task from what the service supports: the v6 task
                        // with an extras bundle, the subscription-update task, or the plain
                        // buy-intent task.
                        if (impl.mIABv6Supported) {
                            int apiVersion;
                            // Example: with v6 but not v9 and no VR flow, apiVersion is 6; with v9
                            // it is 9 whatever the VR flag says.
                            if (impl.mIABv9Supported) {
                                apiVersion = 9;
                            } else if (billingFlowParams.vrPurchaseFlow) {
                                apiVersion = 7;
                            } else {
                                apiVersion = 6;
                            }

                            boolean enablePendingPurchases = impl.mEnablePendingPurchases;
                            String libraryVersion = impl.mQualifiedVersionNumber;
                            // Each optional key is added only when its value is set. With this
                            // method's fixed params, the bundle holds the library version and only
                            // those of the pending-purchases flag, skuDetailsToken and reward
                            // fields that apply.
                            extraParams = new Bundle();
                            extraParams.putString("playBillingLibraryVersion", libraryVersion);

                            if (billingFlowParams.replaceSkusProrationMode != 0) {
                                extraParams.putInt("prorationMode", billingFlowParams.replaceSkusProrationMode);
                            }

                            if (!TextUtils.isEmpty(billingFlowParams.accountId)) {
                                extraParams.putString("accountId", billingFlowParams.accountId);
                            }

                            if (billingFlowParams.vrPurchaseFlow) {
                                extraParams.putBoolean("vr", true);
                            }

                            if (!TextUtils.isEmpty(billingFlowParams.oldSku)) {
                                extraParams.putStringArrayList("skusToReplace", new ArrayList<>(Arrays.asList(billingFlowParams.oldSku)));
                            }

                            if (!TextUtils.isEmpty(billingFlowParams.oldSkuPurchaseToken)) {
                                extraParams.putString("oldSkuPurchaseToken", billingFlowParams.oldSkuPurchaseToken);
                            }

                            if (!TextUtils.isEmpty(billingFlowParams.developerId)) {
                                extraParams.putString("developerId", billingFlowParams.developerId);
                            }

                            if (impl.mIABv9Supported && enablePendingPurchases) {
                                extraParams.putBoolean("enablePendingPurchases", true);
                            }

                            // skuDetails cannot be null here, because a null skuDetails would have
                            // left sku null and stopped at the first check.
                            if (!billingFlowParams.skuDetails.mParsedJson.optString("skuDetailsToken").isEmpty()) {
                                extraParams.putString("skuDetailsToken", billingFlowParams.skuDetails.mParsedJson.optString("skuDetailsToken"));
                            }

                            if (hasRewardToken) {
                                String rewardToken = billingFlowParams.skuDetails.mParsedJson.optString("rewardToken");
                                extraParams.putString("rewardToken", rewardToken);
                                int childDirected = impl.mChildDirected;
                                // childDirected and underAgeOfConsent are sent only when nonzero.
                                if (childDirected != 0) {
                                    extraParams.putInt("childDirected", childDirected);
                                }

                                int underAgeOfConsent = impl.mUnderAgeOfConsent;
                                if (underAgeOfConsent != 0) {
                                    extraParams.putInt("underAgeOfConsent", underAgeOfConsent);
                                }
                            }

                            callable = new ExtraParamsBuyIntentTask(impl, apiVersion, sku, skuType, extraParams);
                            // The 5000 ms limit passed here matches the future.get wait below, so
                            // the calling thread blocks for up to 5 s.
                            future = impl.executeAsync(callable, 5000L, null);
                        } else if (isUpdate) {
                            future = impl.executeAsync(new SubscriptionUpdateBuyIntentTask(impl, billingFlowParams, sku), 5000L, null);
                        } else {
                            callable = new BuyIntentTask(impl, sku, skuType);
                            future = impl.executeAsync(callable, 5000L, null);
                        }

                        try {
                            // If executeAsync returned null, this get throws NullPointerException,
                            // and the final catch turns it into SERVICE_DISCONNECTED.
                            Bundle buyIntentBundle = (Bundle) future.get(5000L, TimeUnit.MILLISECONDS);
                            int responseCode = BillingHelper.getResponseCodeFromBundle(buyIntentBundle, "BillingClient");
                            String debugMessage = BillingHelper.getDebugMessageFromBundle(buyIntentBundle, "BillingClient");
                            // A nonzero code from the service is passed on with its own code and
                            // debug message instead of a fixed library result.
                            if (responseCode != 0) {
                                BillingHelper.logWarn("BillingClient", new StringBuilder(52).append("Unable to buy item, Error response code: ").append(responseCode).toString());

                                Builder resultBuilder = BillingResult.newBuilder();

                                resultBuilder.mResponseCode = responseCode;
                                resultBuilder.mDebugMessage = debugMessage;

                                BillingResult failure = resultBuilder.build();

                                impl.broadcastFailure(failure);
                            } else {
                                // On success the buy intent is opened through the library's proxy
                                // activity, and the purchase result arrives later through onPurchasesUpdated.
                                Intent proxyIntent = new Intent(rootActivity, ProxyBillingActivity.class);
                                // The proxy activity hands the purchase result back through this
                                // receiver, which leads to onPurchasesUpdated.
                                proxyIntent.putExtra("result_receiver", impl.onPurchaseFinishedReceiver);
                                proxyIntent.putExtra("BUY_INTENT", (PendingIntent) buyIntentBundle.getParcelable("BUY_INTENT"));
                                rootActivity.startActivity(proxyIntent);
                                return;
                            }
                        } catch (TimeoutException timeoutException) {
                            BillingHelper.logWarn("BillingClient", new StringBuilder(sku.length() + 68).append("Time out while launching billing flow: ; for sku: ").append(sku).append("; try to reconnect").toString());

                            impl.broadcastFailure(BillingResults.SERVICE_TIMEOUT);
                        } catch (CancellationException cancellationException) {
                            BillingHelper.logWarn("BillingClient", new StringBuilder(sku.length() + 68).append("Time out while launching billing flow: ; for sku: ").append(sku).append("; try to reconnect").toString());

                            impl.broadcastFailure(BillingResults.SERVICE_TIMEOUT);
                        } catch (Exception exception) {
                            BillingHelper.logWarn("BillingClient", new StringBuilder(sku.length() + 69).append("Exception while launching billing flow: ; for sku: ").append(sku).append("; try to reconnect").toString());

                            impl.broadcastFailure(BillingResults.SERVICE_DISCONNECTED);
                        }
                    }
                }
            }
        } else {
            // No reconnect is attempted here; the failure only goes to the purchases listener.
            impl.broadcastFailure(BillingResults.SERVICE_DISCONNECTED);
        }
    }

    @Override
    public void onBillingSetupFinished(BillingResult billingResult) {
        // Non-OK setup results are ignored, with no retry and no LiveData update.
        boolean success = billingResult.mResponseCode == 0;
        if (success) {
            querySkuDetails("inapp", SkuLists.SUBS_SKUS.toArray(new String[0]));
            querySkuDetails("subs", SkuLists.INAPP_SKUS.toArray(new String[0]));
            // The two detail queries above run asynchronously, while this purchase query runs on
            // the calling thread.
            queryPurchases();
        }
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        // Codes other than 0, -1 and 7 are ignored.
        switch (billingResult.mResponseCode) {
            case 0:
                if (purchases != null) {
                    // Copying into a HashSet collapses purchases that are equal to each other
                    // before they are checked.
                    acknowledgePurchases(new HashSet<>(purchases));
                }
                break;
            // SERVICE_DISCONNECTED
            case -1:
                // If the client still reports ready, startServiceConnection does nothing and
                // returns false.
                startServiceConnection();
                break;
            // ITEM_ALREADY_OWNED
            case 7:
                queryPurchases();
                break;
        }
    }

    /**
     * Проверяет подпись покупок; неподтверждённые отправляются на сервер ("processPurchase"),
     * подтверждённые потребляются.
     */
    public final void acknowledgePurchases(Set<Purchase> purchases) {
        // Collects only purchases that are completed and have a valid signature; all later steps
        // work on this set.
        Set<Purchase> notConsumedPurchases = new HashSet<>();

        for (Purchase purchase : purchases) {
            // purchaseState 4 означает отложенную покупку.
            boolean isPurchased = (purchase.mParsedJson.optInt("purchaseState", 1) != 4 ? 1 : 2) == 1;
            // The signature is checked only for completed purchases. A failed check drops the
            // purchase silently.
            if (isPurchased && SignatureVerifier.verifyPurchase(publicKey, purchase.mOriginalJson, purchase.mSignature)) {
                notConsumedPurchases.add(purchase);
            }
        }

        for (Purchase purchase : notConsumedPurchases) {
            // optBoolean defaults to true, so a purchase whose JSON lacks "acknowledged" skips the
            // server call and is consumed in the last loop.
            boolean isAcknowledged = purchase.mParsedJson.optBoolean("acknowledged", true);
            if (!isAcknowledged) {
                String sku = purchase.mParsedJson.optString("productId");
                String token = purchase.getPurchaseToken();
                HashMap<String, Object> data = new HashMap<>();
                data.put("sku", sku);
                data.put("token", token);
                FirebaseFunctions functions = configWrapper.functions;
                HttpsCallOptions options = new HttpsCallOptions();
                // Waits for the providerInstalled task, calls "processPurchase" with the sku and
                // token, and turns the reply into a Boolean. Only a non-null true leads to
                // consumption; false or null does nothing, and a failed call is only logged.
                FirebaseFunctions.providerInstalled.task.continueWithTask(new ContextContinuation(functions))
                        .continueWithTask(task -> FirebaseFunctions.call(functions, "processPurchase", data, options, task))
                        .continueWith(BooleanValueExtractor.INSTANCE)
                        .addOnCompleteListener(task -> {
                            if (task.isSuccessful()) {
                                Boolean processed = task.getResult();
                                if (processed != null && processed) {
                                    // This runs in the completion listener, after
                                    // acknowledgePurchases has already returned.
                                    consumePurchase(purchase);
                                }
                            } else {
                                Logger.logErrorMessage("cannot process purchase");
                            }
                        });
            }
        }

        // The "acknowledged" flag splits the verified set into two groups with no overlap.
        // Unacknowledged purchases are consumed only through the server reply above.
        for (Purchase purchase : notConsumedPurchases) {
            if (purchase.mParsedJson.optBoolean("acknowledged", true)) {
                consumePurchase(purchase);
            }
        }
    }

    /**
     * Собирает покупки "inapp" и, если поддерживаются, "subs", затем проверяет их.
     */
    public final void queryPurchases() {
        Set<Purchase> purchases = new HashSet<>();

        // The in-app query runs on the calling thread; a null purchase list adds nothing.
        List<Purchase> purchaseList = billingClient.queryPurchases("inapp").mPurchaseList;
        if (purchaseList != null) {
            purchases.addAll(purchaseList);
        }
        boolean isActualToAccount = false;

        BillingClientImpl impl = (BillingClientImpl) this.billingClient;

        BillingResult result;
        // Decides whether subscription purchases are queried. When the client is not ready, the -1
        // code starts a reconnect and subscriptions are skipped for this call. When subscriptions
        // are unsupported, they are skipped without a reconnect.
        if (!impl.isReady()) {
            result = BillingResults.SERVICE_DISCONNECTED;
        } else if (impl.mSubscriptionsSupported) {
            result = BillingResults.OK;
        } else {
            result = BillingResults.SUBSCRIPTIONS_NOT_SUPPORTED;
        }

        int responseCode = result.mResponseCode;
        if (responseCode != -1) {
            if (responseCode == 0) {
                isActualToAccount = true;
            }
        } else {
            startServiceConnection();
        }

        if (isActualToAccount) {
            purchaseList = billingClient.queryPurchases("subs").mPurchaseList;
            if (purchaseList != null) {
                purchases.addAll(purchaseList);
            }
        }

        // The combined set is checked even when empty, in which case nothing happens.
        acknowledgePurchases(purchases);
    }

    /**
     * Fetches SKU details for one type. Every outcome, including an immediate failure with a null
     * list, goes to handleSkuDetails.
     */
    public final void querySkuDetails(final String skuType, final String[] skus) {
        final BillingClient billingClient = this.billingClient;

        // The fixed-size list from Arrays.asList is copied into an ArrayList before it is handed
        // to the query task.
        List skuList = Arrays.asList(skus);
        ArrayList arrayList = new ArrayList(skuList);

        // A new listener is made for each call; it sends the later response back to this manager's
        // handleSkuDetails.
        final PurchaseUpdateListener listener = new PurchaseUpdateListener(this);

        BillingClientImpl impl = (BillingClientImpl) billingClient;
        BillingResult result;
        if (!impl.isReady()) {
            result = BillingResults.SERVICE_DISCONNECTED;
        } else if (TextUtils.isEmpty(skuType)) {
            BillingHelper.logWarn("BillingClient", "Please fix the input params. SKU type can't be empty.");
            result = BillingResults.INVALID_SKU_TYPE;
        } else {
            // The query gets a 30000 ms (30 s) limit, and QuerySkuDetailsTimeout reports a timeout
            // through the same listener.
            Future future = impl.executeAsync(new QuerySkuDetailsTask(impl, skuType, arrayList, listener),
                    30000L,
                    new QuerySkuDetailsTimeout(listener));
            if (future != null) {
                return;
            }
            result = impl.getBillingResultForNullFutureResult();
        }

        // Reaches handleSkuDetails on this manager, since the listener was built with this.
        listener.client.handleSkuDetails(result, null);
    }

    /**
     * Loops over the list without a null check, so it depends on handleSkuDetails passing a list
     * only together with a code-0 result.
     */
    public final void updatePurchaseLiveData(List<SkuDetails> skuDetailsList) {
        for (SkuDetails skuDetails : skuDetailsList) {
            if (SkuLists.INAPP_SKUS.contains(skuDetails.getSku())) {
                subscriptionPurchases.add(new SetValueReader(skuDetails));
                // LiveData.setValue must be called on the main thread.
                subscriptionLiveData.setValue(subscriptionPurchases);
            } else if (SkuLists.SUBS_SKUS.contains(skuDetails.getSku())) {
                inAppPurchases.add(new ListValueReader(skuDetails));
                inAppLiveData.setValue(inAppPurchases);
            }
        }
    }

    /**
     * Results with any code other than 0 are dropped without logging.
     */
    public void handleSkuDetails(BillingResult billingResult, List skuDetailsList) {
        if (isResultOk(billingResult)) {
            updatePurchaseLiveData(skuDetailsList);
        }
    }

    public void endConnection() {

        // These sets are cleared before teardown, whether or not a client exists.
        pendingPurchases.clear();
        consumedTokens.clear();
        subscriptionSkus.clear();

        BillingClient client = billingClient;
        // Only a ready client is torn down. A client that is connecting or not ready is replaced
        // without being closed.
        if (client != null && client.isReady()) {
            BillingClientImpl billingClient = (BillingClientImpl) client;
            try {
                // Unregisters the purchase-update receiver.
                billingClient.mBroadcastManager.destroy();
                if (billingClient.mServiceConnection != null) {
                    BillingServiceConnection serviceConnection = billingClient.mServiceConnection;

                    // Under the connection's lock, removes this manager as its listener and marks
                    // it disconnected.
                    synchronized (serviceConnection.mLock) {
                        serviceConnection.mListener = null;
                        serviceConnection.mDisconnected = true;
                    }
                }

                // Unbinds only when a service was actually bound, then drops the connection
                // reference.
                if (billingClient.mServiceConnection != null && billingClient.mService != null) {
                    BillingHelper.logVerbose("BillingClient", "Unbinding from service.");
                    billingClient.mApplicationContext.unbindService(billingClient.mServiceConnection);
                    billingClient.mServiceConnection = null;

                }

                billingClient.mService = null;
                if (billingClient.mExecutorService != null) {
                    // shutdownNow interrupts running tasks and discards queued ones.
                    billingClient.mExecutorService.shutdownNow();
                    billingClient.mExecutorService = null;

                }
            } catch (Exception exception) {
                String description = String.valueOf(exception);
                BillingHelper.logWarn("BillingClient", new StringBuilder(48 + description.length()).append("There was an exception while ending connection: ").append(description).toString());
            } finally {
                // Runs even after an exception, so the old client always ends in state 3, which
                // startServiceConnection reports as closed.
                billingClient.mClientState = 3;
            }
        }

        // This check runs after the old client has already been torn down, so a null context
        // leaves the manager without a working client.
        if (context == null) {
            throw new IllegalArgumentException("Please provide a valid Context.");
        } else {
            // The last argument makes this manager the purchases-updated listener of the new
            // client.
            this.billingClient = new BillingClientImpl(this.context, 0, 0,
                    true, this);
        }
        // Starts connecting the new client; its setup result arrives in onBillingSetupFinished.
        startServiceConnection();
    }

    /**
     * Stores its arguments only. billingClient stays null until endConnection runs.
     */
    public BillingManager(Application application, String rsaPublicKey, ConfigWrapper configWrapper) {
        context = application;
        publicKey = rsaPublicKey;
        this.configWrapper = configWrapper;
    }

    /**
     * Fixed SKU id lists. Arrays.asList makes them fixed-size, and INAPP_SKUS is empty.
     */
    public static class SkuLists {

        public final static List<String> INAPP_SKUS = Arrays.asList();
        public final static List<String> SUBS_SKUS = Arrays.asList(
                "c1000",
                "c2500",
                "c5000"
        );
    }
}
