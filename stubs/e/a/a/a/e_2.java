package e.a.a.a;

/** Stand-in for the billing library's timeout of a product details query. */
public class e_2 implements Runnable {
    private final y listener;

    public e_2(y listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.a(s.m, null);
    }
}
