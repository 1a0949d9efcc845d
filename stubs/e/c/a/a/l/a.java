package e.c.a.a.l;

/** Stand-in for the shrunk Tasks Continuation: turns a finished task into the next result. */
public interface a<R> {
    R a(g_2 task) throws Exception;
}
