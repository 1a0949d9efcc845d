package app.values;

import com.android.billingclient.api.SkuDetails;

/**
 * Holds a product's details as the store lists them.
 */
public class ValueReader {
    /**
     * Stored as passed; the constructor does not check for null.
     */
    public final SkuDetails details;

    public ValueReader(SkuDetails details) {
        this.details = details;
    }
}
