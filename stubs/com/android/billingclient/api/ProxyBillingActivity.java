package com.android.billingclient.api;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;
import android.os.ResultReceiver;

import com.android.billingclient.util.BillingHelper;

/**
 * Stand-in for the billing library's ProxyBillingActivity: opens the store's purchase screen
 * (BUY_INTENT) and hands what it answers to the client's result receiver.
 */
public class ProxyBillingActivity extends Activity {
    private static final int REQUEST_PURCHASE = 100;
    private ResultReceiver resultReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        resultReceiver = getIntent().getParcelableExtra("result_receiver");
        if (savedInstanceState != null) return;
        PendingIntent buyIntent = getIntent().getParcelableExtra("BUY_INTENT");
        try {
            startIntentSenderForResult(buyIntent.getIntentSender(), REQUEST_PURCHASE, new Intent(), 0, 0, 0);
        } catch (IntentSender.SendIntentException e) {
            resultReceiver.send(6, null);
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_PURCHASE) {
            Bundle answer = data == null ? null : data.getExtras();
            int code = resultCode == RESULT_OK ? BillingHelper.getResponseCodeFromBundle(answer, "ProxyBillingActivity") : 1;
            resultReceiver.send(code, answer);
            finish();
        }
    }
}
