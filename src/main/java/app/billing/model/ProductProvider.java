/*
 * Dagger factory that returns a new, empty Product on every get call.
 */
package app.billing.model;

import dagger.internal.Factory;

public final class ProductProvider implements Factory {

    public static final ProductProvider INSTANCE = new ProductProvider();

    @Override
    public Object get() {
        return new Product();
    }
}
