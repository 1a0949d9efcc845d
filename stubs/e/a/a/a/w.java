package e.a.a.a;

import java.util.List;

/** Stand-in for the billing library's PurchasesUpdatedListener: told how a purchase flow ended. */
public interface w {
    void i(r result, List<v> purchases);
}
