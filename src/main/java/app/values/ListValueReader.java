package app.values;

import e.a.a.a.x;

/**
 * Adds nothing to ValueReader; it only passes the reader through to it.
 */
public class ListValueReader extends ValueReader {
    public ListValueReader(x reader) {
        super(reader);
    }
}
