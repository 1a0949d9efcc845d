package app.billing.client;

import e.a.a.a.r;
import e.a.a.a.y;

import java.util.List;

/**
 * Forwards SKU-details results to the owning manager, which handles both success and failure.
 */
final public class PurchaseUpdateListener implements y {

    public final BillingManager client;

    @Override
    public final void a(r billingResult, List purchasesList) {
        // The second argument may be null when the query fails before it reaches the service.
        client.handlePurchaseUpdate(billingResult, purchasesList);
    }

    public PurchaseUpdateListener(BillingManager client) {
        this.client = client;
    }
}
