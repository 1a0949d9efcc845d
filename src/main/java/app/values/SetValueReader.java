package app.values;

import e.a.a.a.x;

/**
 * Adds nothing to ValueReader; it only passes the reader through to it.
 */
public class SetValueReader extends ValueReader {
    public SetValueReader(x reader) {
        super(reader);
    }
}
