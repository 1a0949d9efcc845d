package e.c.b.o;

import e.c.a.a.l.h_2;

import java.io.IOException;

/**
 * Stand-in for FirebaseFunctions. There is no functions server here, so every call fails, as a
 * call does when the server cannot be reached.
 */
public class g_2 {
    /** Finished once the client is ready: at once, as nothing has to be fetched first. */
    public static final h_2<Void> g = new h_2<>();
    private static final g_2 INSTANCE = new g_2();

    static {
        g.b(null);
    }

    /** The default instance (getInstance). */
    public static g_2 a() {
        return INSTANCE;
    }

    /** Calls the named function with the data (call): it fails. */
    public static e.c.a.a.l.g_2<o> b(g_2 functions, String name, Object data, m options, e.c.a.a.l.g_2<?> context) {
        h_2<o> call = new h_2<>();
        call.c(new IOException("No functions server is reachable for " + name));
        return call.a;
    }
}
