/*
 * Stateless, single-instance consume listener that writes a log line on response code 0 and
 * ignores every other outcome, including the token.
 */
package app.billing.client;

import app.xml.Logger;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeResponseListener;

public final class ConsumeListener implements ConsumeResponseListener {

    /**
     * The only instance; the private constructor prevents others.
     */
    public static final ConsumeListener INSTANCE = new ConsumeListener();

    @Override
    public final void onConsumeResponse(BillingResult responseCode, String purchaseToken) {
        if (responseCode.mResponseCode == 0) {
            Logger.logErrorMessage("Consumed");
        }
    }

    private ConsumeListener() {
    }
}
