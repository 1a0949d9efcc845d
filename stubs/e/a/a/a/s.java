package e.a.a.a;

/** Stand-in for the billing library's BillingResults: the results it reports by itself. */
public final class s {
    public static final r b = of(3, "Billing service unavailable on device.");
    public static final r c = of(5, "Client is already in the process of connecting to billing service.");
    public static final r e_3 = of(5, "Invalid SKU type.");
    public static final r f = of(-2, "Extra params are not supported.");
    public static final r g = of(-2, "Subscriptions are not supported.");
    public static final r i = of(5, "SKU can't be null.");
    public static final r j = of(5, "SKU type can't be null.");
    public static final r k = of(0, "");
    public static final r l = of(-1, "Service disconnected.");
    public static final r m = of(-3, "Timeout communicating with service.");
    public static final r n = of(-2, "Subscriptions are not supported.");
    public static final r o = of(-2, "Subscription updates are not supported.");

    private static r of(int code, String message) {
        r.b_2 builder = r.a();
        builder.a = code;
        builder.b = message;
        return builder.a();
    }
}
