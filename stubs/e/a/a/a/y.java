package e.a.a.a;

import java.util.List;

/** Stand-in for the billing library's SkuDetailsResponseListener. */
public interface y {
    void a(r result, List skuDetails);
}
