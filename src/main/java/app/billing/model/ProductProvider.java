package app.billing.model;

/**
 * Stateless provider; each get call returns a new, empty Product.
 */
public final class ProductProvider implements f.a.b_2 {

    public static final ProductProvider INSTANCE = new ProductProvider();

    @Override
    public Object get() {
        return new Product();
    }
}
