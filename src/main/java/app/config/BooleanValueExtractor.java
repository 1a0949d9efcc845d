package app.config;

import e.c.a.a.l.g_2;
import e.c.b.o.o;

/**
 * Stateless, so the single shared INSTANCE can be reused by every caller.
 */
public final class BooleanValueExtractor implements e.c.a.a.l.a<Boolean> {
    public static final BooleanValueExtractor INSTANCE = new BooleanValueExtractor();

    @Override
    public final Boolean a(g_2 snapshot) {
        // Throws ClassCastException if the snapshot holds something other than an o, or if o.a is
        // not a Boolean.
        o value = (o) snapshot.j();
        return (Boolean) value.a;
    }

    private BooleanValueExtractor() {}
}
