package e.c.a.a.l;

/** Stand-in for the shrunk Tasks OnCompleteListener: told when a task is finished. */
public interface c<T> {
    void a(g_2<T> task);
}
