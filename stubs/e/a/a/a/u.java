package e.a.a.a;

/** Stand-in for the billing library's ConsumeResponseListener. */
public interface u {
    void a(r result, String purchaseToken);
}
