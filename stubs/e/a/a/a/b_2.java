package e.a.a.a;

/** Stand-in for the billing library's BillingClient. */
public abstract class b_2 {
    /** Whether the client is connected to the store (isReady). */
    public abstract boolean a();

    /** The purchases of the type the store holds (queryPurchases). */
    public abstract v.a b(String type);
}
