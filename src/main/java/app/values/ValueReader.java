package app.values;

import e.a.a.a.x;

/**
 * Holds a product's details as the store lists them.
 */
public class ValueReader {
    public final x details;

    public ValueReader(x details) {
        this.details = details;
    }
}
