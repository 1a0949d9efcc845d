/*
 * Adapter that passes SKU details responses, unchanged, to the handleSkuDetails method of the
 * BillingManager it was built with.
 */
package app.billing.client;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetailsResponseListener;

import java.util.List;

final public class PurchaseUpdateListener implements SkuDetailsResponseListener {

    /**
     * Set once in the constructor. querySkuDetails also calls through it for immediate failures.
     */
    public final BillingManager client;

    @Override
    public final void onSkuDetailsResponse(BillingResult billingResult, List purchasesList) {
        client.handleSkuDetails(billingResult, purchasesList);
    }

    public PurchaseUpdateListener(BillingManager client) {
        this.client = client;
    }
}
