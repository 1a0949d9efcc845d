package e.a.a.a;

/** Stand-in for the billing library's BillingClientStateListener: told how setup ended. */
public interface p {
    void h(r result);
}
