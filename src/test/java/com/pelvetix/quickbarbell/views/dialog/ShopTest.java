package com.pelvetix.quickbarbell.views.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.util.Base64;
import android.view.View;

import com.android.billingclient.api.ProxyBillingActivity;
import com.android.vending.billing.StandInStore;
import com.android.vending.billing.StorePurchaseActivity;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.pelvetix.apps.quickbarbell.R;
import com.pelvetix.quickbarbell.App;
import com.pelvetix.quickbarbell.MainActivity;
import com.pelvetix.quickbarbell.screens.zalbetix.ZalbeTixFragment;

import app.di.AppComponent;
import app.error.SignatureVerifier;

import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.Signature;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowPackageManager;

/** The shop on home: no store app here, then a store bound by the test, whose purchases end unpaid. */
@RunWith(RobolectricTestRunner.class)
public class ShopTest {

    /**
     * Up to 100 rounds of 100 ms looper time plus a 20 ms real sleep, so work answering from other
     * threads gets real time to finish; fails if done is still false after that.
     */
    private static void settleUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }

    private static ZalbeTixFragment home() {
        FirebaseAuth.getInstance().signIn(new FirebaseUser("user"));
        ((AppComponent) App.instance.appComponent).settingsStoreProvider.get().prefs.edit().putBoolean("IS_PREPARED", true).apply();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // One second of looper time lets home's fragment be added before it is looked up.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return (ZalbeTixFragment) activity.getFragmentManager().findFragmentById(R.id.rootLayout);
    }

    @Test
    public void withoutAStoreTheShopOpensWithNoProduct() throws Exception {
        ZalbeTixFragment home = home();
        home.shopButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, home.getActivity().findViewById(R.id.shopDialog).getVisibility());
        home.getActivity().findViewById(R.id.buyC1000Button).performClick();
        assertNull(home.shopDialog.c1000Product);
        assertFalse(home.shopDialog.billingManager.billingClient.isReady());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void aTestBoundStoreListsTheProductsAndItsUnpaidPurchaseIsNotSettled() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ComponentName service = new ComponentName("com.android.vending", "com.android.vending.billing.InAppBillingService");
        ShadowPackageManager packages = shadowOf(app.getPackageManager());
        // Registering the service and its bind filter lets the billing client's bind resolve;
        // bindService then hands back the StandInStore.
        packages.addServiceIfNotPresent(service);
        packages.addIntentFilterForService(service, new IntentFilter("com.android.vending.billing.InAppBillingService.BIND"));
        StandInStore store = new StandInStore(app);
        shadowOf(app).setComponentNameAndServiceForBindService(service, store);

        ZalbeTixFragment home = home();
        home.shopButton.performClick();
        home.shopDialog.billingManager.endConnection();
        // Products load asynchronously; c5000 is awaited before all three are read.
        settleUntil(() -> home.shopDialog.c5000Product != null);
        assertEquals("c1000", home.shopDialog.c1000Product.getSku());
        assertEquals("c2500", home.shopDialog.c2500Product.mParsedJson.optString("title"));
        assertEquals("inapp", home.shopDialog.c5000Product.mParsedJson.optString("type"));

        home.getActivity().findViewById(R.id.buyC1000Button).performClick();
        Intent flow = shadowOf(app).getNextStartedActivity();
        assertEquals(ProxyBillingActivity.class.getName(), flow.getComponent().getClassName());
        ActivityController<ProxyBillingActivity> proxy = Robolectric.buildActivity(ProxyBillingActivity.class, flow).setup();
        ShadowActivity.IntentSenderRequest request = shadowOf(proxy.get()).getLastIntentSenderRequest();
        // The proxy's BUY_INTENT pending intent opens the store's purchase screen; that screen's
        // result is fed back to the proxy as its intent-sender result.
        Intent storeScreen = shadowOf((android.app.PendingIntent) flow.getParcelableExtra("BUY_INTENT")).getSavedIntent();
        StorePurchaseActivity screen = Robolectric.buildActivity(StorePurchaseActivity.class, storeScreen).setup().get();
        shadowOf(proxy.get()).callOnActivityResult(request.requestCode, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        settleUntil(() -> proxy.get().isFinishing());
        // After the proxy finishes, the purchase is handled partly on other threads, so looper
        // time and a real sleep alternate before the store is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        // the purchase came back unsigned: it fails the check and stays unconsumed at the store
        assertEquals(1, store.owned.size());
    }

    @Test
    public void theSignatureCheckPassesOnlyAJsonSignedWithTheKey() throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(1024);
        // A fresh key pair each run, so the test holds no fixed key.
        KeyPair pair = generator.generateKeyPair();
        // The X.509-encoded public key in Base64 on one line, the form verifyPurchase takes.
        String key = Base64.encodeToString(pair.getPublic().getEncoded(), Base64.NO_WRAP);
        String json = "{\"productId\":\"c1000\",\"purchaseToken\":\"t\"}";
        Signature signer = Signature.getInstance("SHA1withRSA");
        signer.initSign(pair.getPrivate());
        // The JSON is ASCII, so getBytes() gives the same bytes under any common default charset.
        signer.update(json.getBytes());
        String signature = Base64.encodeToString(signer.sign(), Base64.NO_WRAP);

        assertTrue(SignatureVerifier.verifyPurchase(key, json, signature));
        // Changing the signed text invalidates the signature.
        assertFalse(SignatureVerifier.verifyPurchase(key, json.replace("c1000", "c5000"), signature));
        // An empty key or an empty signature gives false rather than an exception.
        assertFalse(SignatureVerifier.verifyPurchase("", json, signature));
        assertFalse(SignatureVerifier.verifyPurchase(key, json, ""));
    }
}
