/*
 * Adds nothing to ValueReader beyond a constructor that passes the SkuDetails up to it.
 */
package app.values;

import com.android.billingclient.api.SkuDetails;

public class ListValueReader extends ValueReader {
    public ListValueReader(SkuDetails reader) {
        super(reader);
    }
}
