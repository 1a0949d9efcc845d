package e.c.a.a.l;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the shrunk Tasks Task: a result or a failure that arrives once; what is chained
 * on it runs on the main looper when it has arrived.
 */
public class g_2<T> {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private final List<Runnable> waiting = new ArrayList<>();
    private boolean complete;
    private T result;
    private Exception failure;

    void finish(T result, Exception failure) {
        if (complete) throw new IllegalStateException("Task is already complete");
        complete = true;
        this.result = result;
        this.failure = failure;
        for (Runnable action : waiting) MAIN.post(action);
        waiting.clear();
    }

    private void then(Runnable action) {
        if (complete) MAIN.post(action); else waiting.add(action);
    }

    /** Whether it finished with a result (isSuccessful). */
    public boolean m() {
        return complete && failure == null;
    }

    /** The result (getResult); a failure is thrown. */
    public T j() {
        if (failure != null) throw new IllegalStateException(failure);
        return result;
    }

    /** Calls the listener once finished (addOnCompleteListener). */
    public g_2<T> b(c<T> listener) {
        then(() -> listener.a(this));
        return this;
    }

    /** The task that the continuation gives, once this one is finished (continueWithTask). */
    public <R> g_2<R> g(a<g_2<R>> continuation) {
        g_2<R> next = new g_2<>();
        then(() -> {
            try {
                g_2<R> inner = continuation.a(this);
                inner.b(done -> next.finish(done.result, done.failure));
            } catch (Exception e) {
                next.finish(null, e);
            }
        });
        return next;
    }

    /** The continuation's result, once this one is finished (continueWith). */
    public <R> g_2<R> e(a<R> continuation) {
        g_2<R> next = new g_2<>();
        then(() -> {
            try {
                next.finish(continuation.a(this), null);
            } catch (Exception e) {
                next.finish(null, e);
            }
        });
        return next;
    }
}
