package e.c.a.a.l;

/** Stand-in for the shrunk Tasks TaskCompletionSource: the task a and how it is finished. */
public class h_2<T> {
    public final g_2<T> a = new g_2<>();

    public void b(T result) {
        a.finish(result, null);
    }

    public void c(Exception failure) {
        a.finish(null, failure);
    }
}
