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

import com.android.billingclient.api.ProxyBillingActivity;
import com.google.firebase.functions.ContextContinuation;
import com.google.firebase.functions.FirebaseFunctions;
import com.google.firebase.functions.HttpsCallOptions;

import app.error.SignatureVerifier;
import app.values.ListValueReader;
import app.values.SetValueReader;
import app.config.ConfigWrapper;
import app.config.BooleanValueExtractor;
import app.xml.Logger;

import e.a.a.a.f_2;
import e.a.a.a.g_2;
import e.a.a.a.h_2;
import e.a.a.a.l;
import e.a.a.a.m;
import e.a.a.a.n;
import e.a.a.a.p;
import e.a.a.a.q;
import e.a.a.a.r;
import e.a.a.a.s;
import e.a.a.a.t;
import e.a.a.a.v;
import e.a.a.a.w;
import e.a.a.a.x;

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
 * Owns one billing client and rebuilds it in endConnection. Results come back through h and i,
 * which implement the listener interfaces.
 */
public class BillingManager implements w, p {

    public MutableLiveData<Set<Object>> purchasesLiveData = new MutableLiveData<>();
    public Set<Object> consumedTokens = new HashSet<>();
    public Set<Object> pendingPurchases = new HashSet<>();
    public e.a.a.a.b_2 billingClient;
    public Context context;
    public String publicKey;
    public MutableLiveData<Set<ListValueReader>> inAppLiveData = new MutableLiveData<>();
    public Set<ListValueReader> inAppPurchases = new HashSet<>();

    public MutableLiveData<Set<SetValueReader>> subscriptionLiveData = new MutableLiveData<>();
    public Set<SetValueReader> subscriptionPurchases = new HashSet<>();

    public Set<Object> subscriptionSkus = new HashSet<>();

    public final ConfigWrapper repository;

    /**
     * Подключает клиент биллинга, если он ещё не готов.
     *
     * @return true, если была попытка подключения
     */
    public final boolean startServiceConnection() {
        // Returns false only when the client already reports ready. Every other path counts as an
        // attempt and returns true, even when the bind fails.
        if (!billingClient.a()) {
            e.a.a.a.b_2 client = this.billingClient;

            e.a.a.a.h_2 impl = (e.a.a.a.h_2) client;
            r result;

            if (impl.a()) {
                e.a.a.b.a.f("BillingClient", "Service connection is valid. No need to re-initialize.");
                result = s.k;
            } else {
                // The connection state here uses 0 for not connected, 1 for connecting and 3 for
                // closed. A closed client is never reopened; endConnection builds a new one.
                int connectionState = impl.a_4;
                if (connectionState == 1) {
                    e.a.a.b.a.g("BillingClient", "Client is already in the process of connecting to billing service.");
                    result = s.c;
                } else if (connectionState == 3) {
                    e.a.a.b.a.g("BillingClient", "Client was already closed and can't be reused. Please create another instance.");
                    result = s.l;
                } else {
                    // The state is set to connecting before the bind so that a second call during
                    // binding takes the "already connecting" branch.
                    impl.a_4 = 1;

                    e.a.a.a.a impl1 = impl.d;
                    e.a.a.a.a.b_2 receiver = impl1.b;
                    Context context = impl1.a_4;
                    IntentFilter intent = new IntentFilter("com.android.vending.billing.PURCHASES_UPDATED");
                    // The flag guards against registering the same purchases-updated receiver
                    // twice.
                    if (!receiver.b) {
                        context.registerReceiver(receiver.this$0.b, intent);
                        receiver.b = true;
                    }
                    e.a.a.b.a.f("BillingClient", "Starting in-app billing setup.");
                    impl.i = impl.new d_2(this, null);
                    Intent intent2 = new Intent("com.android.vending.billing.InAppBillingService.BIND");
                    intent2.setPackage("com.android.vending");
                    // Only the first resolved service is used, and only if it belongs to the Play
                    // Store package.
                    List<ResolveInfo> packageManagerQueryIntentServices = impl.e_3.getPackageManager().queryIntentServices(intent2, 0);
                    if (packageManagerQueryIntentServices != null && !packageManagerQueryIntentServices.isEmpty()) {
                        ServiceInfo serviceInfo = packageManagerQueryIntentServices.get(0).serviceInfo;
                        if (serviceInfo != null) {
                            String packageName = serviceInfo.packageName;
                            String className = serviceInfo.name;
                            String message;
                            if ("com.android.vending".equals(packageName) && className != null) {
                                ComponentName component = new ComponentName(packageName, className);
                                Intent intent1 = new Intent(intent2);
                                intent1.setComponent(component);
                                intent1.putExtra("playBillingLibraryVersion", impl.b);
                                if (impl.e_3.bindService(intent1, impl.i, 1)) {
                                    e.a.a.b.a.f("BillingClient", "Service was bonded successfully.");
                                    // When the bind succeeds, the result arrives later through the
                                    // service connection, so h is not called here.
                                    return true;
                                }
                                message = "Connection to Billing service is blocked.";
                            } else {
                                message = "The device doesn't have valid Play Store.";
                            }
                            e.a.a.b.a.g("BillingClient", message);
                        }
                    }
                    // Any bind failure returns the state to 0 so that a later call can try again.
                    impl.a_4 = 0;
                    e.a.a.b.a.f("BillingClient", "Billing service unavailable on device.");
                    result = s.b;
                }
            }
            // The setup result is delivered at once for every immediate outcome, including an
            // already valid connection.
            h(result);
            return true;
        }
        return false;
    }

    /**
     * Asks the client to consume the purchase token. Immediate failures are sent to the same
     * listener with a null token.
     */
    public final void consumePurchase(final v purchase) {
        t consumptionParams = new t(null);
        consumptionParams.a = purchase.a();
        consumptionParams.b = null;
        final ConsumeListener listener = ConsumeListener.INSTANCE;

        e.a.a.a.b_2 client = this.billingClient;

        e.a.a.a.h_2 impl = (e.a.a.a.h_2) client;
        r result1;
        if (impl.a()) {
            // A non-null future means the work was queued and the listener will be called later. A
            // null means queuing failed, and impl.f() supplies the reason.
            if (impl.d(new f_2(impl, consumptionParams, listener), 30000L, new g_2(listener)) != null) {
                return;
            }
            result1 = impl.f();
        } else {
            result1 = s.l;
        }
        listener.a(result1, null);
    }

    /**
     * Response code 0 is success; every other code, including -1, counts as failure.
     */
    public final boolean isResultOk(final r billingResult) {
        int responseCode = billingResult.a;
        return (responseCode == 0);
    }

    /**
     * Запускает покупку по данным SKU; ошибки передаются клиенту биллинга.
     */
    public void launchBillingFlow(Activity rootActivity, x skuDetails) {
        // Only the SKU details are set. No replacement SKU, account ID or proration is sent, so
        // this always runs as a plain new purchase.
        q billingFlowParams = new q();
        billingFlowParams.a = skuDetails;
        billingFlowParams.b = null;
        billingFlowParams.c = null;
        billingFlowParams.d = null;
        billingFlowParams.e = false;
        billingFlowParams.f = 0;
        billingFlowParams.g = null;

        e.a.a.a.b_2 client = this.billingClient;

        e.a.a.a.h_2 impl = (e.a.a.a.h_2) client;
        if (impl.a()) {
            x details = billingFlowParams.a;
            String skuType;
            if (details == null) {
                skuType = null;
            } else {
                skuType = details.b.optString("type");
            }

            details = billingFlowParams.a;
            String sku;
            if (details == null) {
                sku = null;
            } else {
                sku = details.a();
            }

            details = billingFlowParams.a;
            boolean hasRewardToken;
            if (details != null && details.b.has("rewardToken")) {
                hasRewardToken = true;
            } else {
                hasRewardToken = false;
            }

            // Input is checked in this order: SKU, type, subscription support, update support,
            // then extra-parameter support. The first check that fails reports its result and
            // stops.
            if (sku == null) {
                e.a.a.b.a.g("BillingClient", "Please fix the input params. SKU can't be null.");

                impl.c(s.i);
            } else if (skuType == null) {
                e.a.a.b.a.g("BillingClient", "Please fix the input params. SkuType can't be null.");

                impl.c(s.j);
            } else if (skuType.equals("subs") && !impl.j) {
                e.a.a.b.a.g("BillingClient", "Current client doesn't support subscriptions.");

                impl.c(s.n);
            } else {
                boolean isUpdate;
                if (billingFlowParams.b != null) {
                    isUpdate = true;
                } else {
                    isUpdate = false;
                }

                if (isUpdate && !impl.k) {
                    e.a.a.b.a.g("BillingClient", "Current client doesn't support subscriptions update.");

                    impl.c(s.o);
                } else {
                    boolean hasExtraParams;
                    if (!billingFlowParams.e && billingFlowParams.d == null && billingFlowParams.g == null && billingFlowParams.f == 0) {
                        hasExtraParams = false;
                    } else {
                        hasExtraParams = true;
                    }

                    // A reward token needs the extra-parameters capability just as the explicit
                    // extras do.
                    if ((hasExtraParams && !impl.l) || (hasRewardToken && !impl.l)) {
                        e.a.a.b.a.g("BillingClient", "Current client doesn't support extra params for buy intent.");

                        impl.c(s.f);
                    } else {
                        e.a.a.b.a.f("BillingClient", new StringBuilder(sku.length() + 41 + skuType.length()).append("Constructing buy intent for ").append(sku).append(", item type: ").append(skuType).toString());

                        Bundle extraParams;
                        Callable<Bundle> callable;
                        Future future;
                        // The API version sent is 9 when the newest capability flag is set,
                        // otherwise 7 for the vr flag, otherwise 6.
                        if (impl.l) {
                            int apiVersion;
                            if (impl.n) {
                                apiVersion = 9;
                            } else if (billingFlowParams.e) {
                                apiVersion = 7;
                            } else {
                                apiVersion = 6;
                            }

                            boolean enablePendingPurchases = impl.p;
                            String libraryVersion = impl.b;
                            extraParams = new Bundle();
                            extraParams.putString("playBillingLibraryVersion", libraryVersion);

                            if (billingFlowParams.f != 0) {
                                extraParams.putInt("prorationMode", billingFlowParams.f);
                            }

                            if (!TextUtils.isEmpty(billingFlowParams.d)) {
                                extraParams.putString("accountId", billingFlowParams.d);
                            }

                            if (billingFlowParams.e) {
                                extraParams.putBoolean("vr", true);
                            }

                            if (!TextUtils.isEmpty(billingFlowParams.b)) {
                                extraParams.putStringArrayList("skusToReplace", new ArrayList<>(Arrays.asList(billingFlowParams.b)));
                            }

                            if (!TextUtils.isEmpty(billingFlowParams.c)) {
                                extraParams.putString("oldSkuPurchaseToken", billingFlowParams.c);
                            }

                            if (!TextUtils.isEmpty(billingFlowParams.g)) {
                                extraParams.putString("developerId", billingFlowParams.g);
                            }

                            if (impl.n && enablePendingPurchases) {
                                extraParams.putBoolean("enablePendingPurchases", true);
                            }

                            // optString returns "" for a missing key, so the token is only sent
                            // when present and non-empty.
                            if (!billingFlowParams.a.b.optString("skuDetailsToken").isEmpty()) {
                                extraParams.putString("skuDetailsToken", billingFlowParams.a.b.optString("skuDetailsToken"));
                            }

                            if (hasRewardToken) {
                                String rewardToken = billingFlowParams.a.b.optString("rewardToken");
                                extraParams.putString("rewardToken", rewardToken);
                                // The child-directed and consent flags are only attached for
                                // reward purchases, and only when non-zero.
                                int childDirected = impl.f;
                                if (childDirected != 0) {
                                    extraParams.putInt("childDirected", childDirected);
                                }

                                int underAgeOfConsent = impl.g;
                                if (underAgeOfConsent != 0) {
                                    extraParams.putInt("underAgeOfConsent", underAgeOfConsent);
                                }
                            }

                            callable = new l(impl, apiVersion, sku, skuType, extraParams);
                            future = impl.d(callable, 5000L, null);
                        } else if (isUpdate) {
                            future = impl.d(new m(impl, billingFlowParams, sku), 5000L, null);
                        } else {
                            callable = new n(impl, sku, skuType);
                            future = impl.d(callable, 5000L, null);
                        }

                        try {
                            // Waits up to 5000 ms, so this call blocks the calling thread for that
                            // long at most.
                            Bundle buyIntentBundle = (Bundle) future.get(5000L, TimeUnit.MILLISECONDS);
                            int responseCode = e.a.a.b.a.e(buyIntentBundle, "BillingClient");
                            String debugMessage = e.a.a.b.a.d(buyIntentBundle, "BillingClient");
                            if (responseCode != 0) {
                                e.a.a.b.a.g("BillingClient", new StringBuilder(52).append("Unable to buy item, Error response code: ").append(responseCode).toString());

                                r.b_2 resultBuilder = r.a();

                                resultBuilder.a = responseCode;
                                resultBuilder.b = debugMessage;

                                r result5 = resultBuilder.a();

                                impl.c(result5);
                            } else {
                                // On success the buy intent is opened through the library's proxy
                                // activity, and the purchase result arrives later through i.
                                Intent proxyIntent = new Intent(rootActivity, ProxyBillingActivity.class);
                                proxyIntent.putExtra("result_receiver", impl.r_2);
                                proxyIntent.putExtra("BUY_INTENT", (PendingIntent) buyIntentBundle.getParcelable("BUY_INTENT"));
                                rootActivity.startActivity(proxyIntent);
                                r success = s.k;
                                return;
                            }
                        } catch (TimeoutException timeoutException) {
                            e.a.a.b.a.g("BillingClient", new StringBuilder(sku.length() + 68).append("Time out while launching billing flow: ; for sku: ").append(sku).append("; try to reconnect").toString());

                            impl.c(s.m);
                        } catch (CancellationException cancellationException) {
                            e.a.a.b.a.g("BillingClient", new StringBuilder(sku.length() + 68).append("Time out while launching billing flow: ; for sku: ").append(sku).append("; try to reconnect").toString());

                            impl.c(s.m);
                        } catch (Exception exception) {
                            e.a.a.b.a.g("BillingClient", new StringBuilder(sku.length() + 69).append("Exception while launching billing flow: ; for sku: ").append(sku).append("; try to reconnect").toString());

                            impl.c(s.l);
                        }
                    }
                }
            }
        } else {
            impl.c(s.l);
        }
    }

    @Override
    public void h(r billingResult) {
        boolean success = billingResult.a == 0;
        if (success) {
            querySkuDetails("inapp", SkuLists.SUBS_SKUS.toArray(new String[0]));
            querySkuDetails("subs", SkuLists.INAPP_SKUS.toArray(new String[0]));
            queryPurchases();
        }
    }

    @Override
    public void i(r billingResult, List<v> purchases) {
        switch (billingResult.a) {
            case 0:
                if (purchases != null) {
                    acknowledgePurchases(new HashSet<>(purchases));
                }
                break;
            // SERVICE_DISCONNECTED
            case -1:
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
    public final void acknowledgePurchases(Set<v> purchases) {
        // Keeps only purchases that are not pending and whose signed JSON passes verification with
        // publicKey.
        Set<v> notConsumedPurchases = new HashSet<>();

        for (v purchase : purchases) {
            // purchaseState 4 означает отложенную покупку.
            boolean isPurchased = (purchase.c.optInt("purchaseState", 1) != 4 ? 1 : 2) == 1;
            if (isPurchased && SignatureVerifier.verifyPurchase(publicKey, purchase.a, purchase.b)) {
                notConsumedPurchases.add(purchase);
            }
        }

        for (v purchase : notConsumedPurchases) {
            // A missing "acknowledged" field counts as true, so the purchase goes straight to the
            // consume loop below.
            boolean isAcknowledged = purchase.c.optBoolean("acknowledged", true);
            if (!isAcknowledged) {
                String sku = purchase.c.optString("productId");
                String token = purchase.a();
                // The server function receives the product ID and token. A purchase is consumed
                // only when the function returns exactly true.
                HashMap<String, Object> data = new HashMap<>();
                data.put("sku", sku);
                data.put("token", token);
                FirebaseFunctions functions = repository.config;
                HttpsCallOptions options = new HttpsCallOptions();
                FirebaseFunctions.providerInstalled.task.continueWithTask(new ContextContinuation(functions))
                        .continueWithTask(task -> FirebaseFunctions.call(functions, "processPurchase", data, options, task))
                        .continueWith(BooleanValueExtractor.INSTANCE)
                        .addOnCompleteListener(task -> {
                            if (task.isSuccessful()) {
                                Boolean processed = task.getResult();
                                if (processed != null && processed) {
                                    consumePurchase(purchase);
                                }
                            } else {
                                // A failed call leaves the purchase unconsumed, so it is offered
                                // again on the next queryPurchases.
                                Logger.logErrorMessage("cannot process purchase");
                            }
                        });
            }
        }

        // Acknowledged purchases are consumed right away. Unacknowledged ones are consumed only in
        // the server callback above.
        for (v purchase : notConsumedPurchases) {
            if (purchase.c.optBoolean("acknowledged", true)) {
                consumePurchase(purchase);
            }
        }
    }

    /**
     * Собирает покупки "inapp" и, если поддерживаются, "subs", затем проверяет их.
     */
    public final void queryPurchases() {
        Set<v> purchases = new HashSet<>();

        // In-app purchases are always read. Subscriptions are read only when the client reports
        // support for them.
        List<v> purchaseList = billingClient.b("inapp").a;
        if (purchaseList != null) {
            purchases.addAll(purchaseList);
        }
        boolean isActualToAccount = false;

        h_2 impl = (h_2) this.billingClient;

        r result;
        if (!impl.a()) {
            result = s.l;
        } else if (impl.j) {
            result = s.k;
        } else {
            result = s.g;
        }

        int responseCode = result.a;
        // Code -1 here means not connected: a reconnect is started and subscriptions are skipped
        // this time.
        if (responseCode != -1) {
            if (responseCode == 0) {
                isActualToAccount = true;
            }
        } else {
            startServiceConnection();
        }

        if (isActualToAccount) {
            purchaseList = billingClient.b("subs").a;
            if (purchaseList != null) {
                purchases.addAll(purchaseList);
            }
        }

        // Even an empty set is passed on; acknowledgePurchases then does nothing.
        acknowledgePurchases(purchases);
    }

    /**
     * Fetches SKU details for one type. Every outcome, including an immediate failure with a null
     * list, goes to handlePurchaseUpdate.
     */
    public final void querySkuDetails(final String code, final String[] skus) {
        final e.a.a.a.b_2 billingClient = this.billingClient;

        List skuList = Arrays.asList(skus);
        ArrayList arrayList = new ArrayList(skuList);

        final PurchaseUpdateListener listener = new PurchaseUpdateListener(this);

        h_2 impl = (h_2) billingClient;
        r result;
        if (!impl.a()) {
            result = s.l;
        } else if (TextUtils.isEmpty(code)) {
            e.a.a.b.a.g("BillingClient", "Please fix the input params. SKU type can't be empty.");
            result = s.e_3;
        } else {
            Future future = impl.d(new e.a.a.a.d_2(impl, code, arrayList, listener),
                    30000L,
                    new e.a.a.a.e_2(listener));
            if (future != null) {
                return;
            }
            result = impl.f();
        }

        listener.client.handlePurchaseUpdate(result, null);
    }

    /**
     * Each matching SKU is added to its set, and the whole set is posted again after every
     * addition. SKUs that are in neither list are ignored.
     */
    public final void updatePurchaseLiveData(List<x> skuDetailsList) {
        for (x skuDetails : skuDetailsList) {
            if (SkuLists.INAPP_SKUS.contains(skuDetails.a())) {
                subscriptionPurchases.add(new SetValueReader(skuDetails));
                subscriptionLiveData.setValue(subscriptionPurchases);
            } else if (SkuLists.SUBS_SKUS.contains(skuDetails.a())) {
                inAppPurchases.add(new ListValueReader(skuDetails));
                inAppLiveData.setValue(inAppPurchases);
            }
        }
    }

    /**
     * Failure results carry a null list, so the list is only used after the code check passes.
     */
    public void handlePurchaseUpdate(r billingResult, List skuDetailsList) {
        if (isResultOk(billingResult)) {
            updatePurchaseLiveData(skuDetailsList);
        }
    }

    /**
     * Clears local state, closes the current client, builds a new one and reconnects. The order
     * matters: a closed client cannot reconnect.
     */
    public void endConnection() {

        pendingPurchases.clear();
        consumedTokens.clear();
        subscriptionSkus.clear();

        e.a.a.a.b_2 client = billingClient;
        if (client != null && client.a()) {
            h_2 billingClient = (h_2) client;
            try {
                billingClient.d.a();
                if (billingClient.i != null) {
                    h_2.d_2 serviceConnection = billingClient.i;

                    // Marks the connection under its lock as disconnected with no listener, so
                    // late callbacks from the old binding go nowhere.
                    synchronized (serviceConnection.a_4) {
                        serviceConnection.c = null;
                        serviceConnection.b = true;
                    }
                }

                if (billingClient.i != null && billingClient.h != null) {
                    e.a.a.b.a.f("BillingClient", "Unbinding from service.");
                    billingClient.e_3.unbindService(billingClient.i);
                    billingClient.i = null;

                }

                billingClient.h = null;
                if (billingClient.q != null) {
                    billingClient.q.shutdownNow();
                    billingClient.q = null;

                }
            } catch (Exception exception) {
                String description = String.valueOf(exception);
                e.a.a.b.a.g("BillingClient", new StringBuilder(48 + description.length()).append("There was an exception while ending connection: ").append(description).toString());
            } finally {
                // The old client is marked closed even if shutdown threw, so it is never reused.
                billingClient.a_4 = 3;
            }
        }

        // context is set from the Application in the constructor. The check guards against it
        // being cleared later.
        if (context == null) {
            throw new IllegalArgumentException("Please provide a valid Context.");
        } else {
            // The new client reports its updates to this manager.
            this.billingClient = new h_2(this.context, 0, 0,
                    true, this);
        }
        startServiceConnection();
    }

    /**
     * No client exists until endConnection runs; every other client-using method assumes it has.
     */
    public BillingManager(Application application, String rsaPublicKey, ConfigWrapper repository) {
        context = application;
        publicKey = rsaPublicKey;
        this.repository = repository;
    }

    /**
     * Product ID lists. INAPP_SKUS is empty, and Arrays.asList makes both lists fixed-size.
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
