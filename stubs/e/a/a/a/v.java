package e.a.a.a;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

/** Stand-in for the billing library's Purchase: its signed JSON (a), signature (b) and parsed JSON (c). */
public class v {
    public final String a;
    public final String b;
    public final JSONObject c;

    public v(String json, String signature) {
        a = json;
        b = signature;
        JSONObject parsed;
        try {
            parsed = new JSONObject(json);
        } catch (JSONException e) {
            parsed = new JSONObject();
        }
        c = parsed;
    }

    /** The purchase token (getPurchaseToken). */
    public String a() {
        return c.optString("token", c.optString("purchaseToken"));
    }

    /** The purchases of one type the store holds (PurchasesResult). */
    public static class a {
        public final r b;
        public final List<v> a;

        public a(r result, List<v> purchases) {
            b = result;
            a = purchases;
        }
    }
}
