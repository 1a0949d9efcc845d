package com.android.billingclient.util;

import android.os.Bundle;
import android.util.Log;
import com.android.billingclient.api.Purchase;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the billing library's BillingHelper: logging and reading the store's bundles. */
public final class BillingHelper {
    /** Logs at verbose level. */
    public static void logVerbose(String tag, String message) {
        Log.v(tag, message);
    }

    /** Logs a warning. */
    public static void logWarn(String tag, String message) {
        Log.w(tag, message);
    }

    /** The response code in a store bundle; a missing bundle or code is an error (6). */
    public static int getResponseCodeFromBundle(Bundle bundle, String tag) {
        if (bundle == null) {
            logWarn(tag, "Unexpected null bundle received!");
            return 6;
        }
        // A bundle without RESPONSE_CODE gives 6 here; the library treats a missing code as OK
        // (0).
        return bundle.getInt("RESPONSE_CODE", 6);
    }

    /** The debug message in a store bundle, or "". */
    public static String getDebugMessageFromBundle(Bundle bundle, String tag) {
        return bundle == null ? "" : bundle.getString("DEBUG_MESSAGE", "");
    }

    /** The purchases in a store bundle: their JSON and signatures, in pairs. */
    public static List<Purchase> extractPurchases(Bundle bundle) {
        List<Purchase> purchases = new ArrayList<>();
        if (bundle == null) return purchases;
        ArrayList<String> data = bundle.getStringArrayList("INAPP_PURCHASE_DATA_LIST");
        ArrayList<String> signatures = bundle.getStringArrayList("INAPP_DATA_SIGNATURE_LIST");
        for (int i = 0; data != null && i < data.size(); i++) {
            purchases.add(new Purchase(data.get(i), signatures != null && i < signatures.size() ? signatures.get(i) : ""));
        }
        return purchases;
    }
}
