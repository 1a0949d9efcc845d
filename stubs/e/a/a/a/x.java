package e.a.a.a;

import org.json.JSONException;
import org.json.JSONObject;

/** Stand-in for the billing library's SkuDetails: the store's JSON (b) about one product. */
public class x {
    public final String json;
    public final JSONObject b;

    public x(String json) throws JSONException {
        this.json = json;
        b = new JSONObject(json);
    }

    /** The product id (getSku). */
    public String a() {
        return b.optString("productId");
    }
}
