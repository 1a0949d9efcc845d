package e.c.b.o;

import e.c.a.a.l.a;
import e.c.a.a.l.h_2;

/** Stand-in for the functions client's context step: it has no context to fetch, so it finishes at once. */
public class e_2 implements a<e.c.a.a.l.g_2<Void>> {
    private final g_2 functions;

    public e_2(g_2 functions) {
        this.functions = functions;
    }

    @Override
    public e.c.a.a.l.g_2<Void> a(e.c.a.a.l.g_2 task) {
        h_2<Void> context = new h_2<>();
        context.b(null);
        return context.a;
    }
}
