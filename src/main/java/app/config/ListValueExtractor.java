package app.config;

import e.c.a.a.l.g_2;
import e.c.b.o.o;

import java.util.List;

/**
 * Stateless, so the single shared INSTANCE can be reused by every caller.
 */
public final class ListValueExtractor implements e.c.a.a.l.a<List> {
    public static final ListValueExtractor INSTANCE = new ListValueExtractor();

    @Override
    public final List a(g_2 snapshot) {
        // Throws ClassCastException if the snapshot holds something other than an o, or if o.a is
        // not a List.
        o value = (o) snapshot.j();
        return (List) value.a;
    }

    private ListValueExtractor() {}
}
