package e.a.a.a;

/** Stand-in for the billing library's timeout of a consumption. */
public class g_2 implements Runnable {
    private final u listener;

    public g_2(u listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.a(s.m, null);
    }
}
