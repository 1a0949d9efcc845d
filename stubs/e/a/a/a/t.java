package e.a.a.a;

/** Stand-in for the billing library's ConsumeParams: the purchase token (a) and a payload (b). */
public class t {
    public String a;
    public String b;

    public t(String purchaseToken) {
        a = purchaseToken;
    }
}
