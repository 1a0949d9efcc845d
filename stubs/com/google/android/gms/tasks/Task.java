package com.google.android.gms.tasks;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;

/**
 * Stand-in for Tasks Task: a result or a failure that arrives once; what is chained
 * on it runs on the main looper when it has arrived.
 */
public class Task<T> {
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

    /** Whether it finished with a result. */
    public boolean isSuccessful() {
        return complete && failure == null;
    }

    /** The result; a failure is thrown. */
    public T getResult() {
        if (failure != null) throw new IllegalStateException(failure);
        return result;
    }

    /** Calls the listener once finished. */
    public Task<T> addOnCompleteListener(OnCompleteListener<T> listener) {
        then(() -> listener.onComplete(this));
        return this;
    }

    /** The task that the continuation gives, once this one is finished. */
    public <R> Task<R> continueWithTask(Continuation<Task<R>> continuation) {
        Task<R> next = new Task<>();
        then(() -> {
            try {
                Task<R> inner = continuation.then(this);
                inner.addOnCompleteListener(done -> next.finish(done.result, done.failure));
            } catch (Exception e) {
                next.finish(null, e);
            }
        });
        return next;
    }

    /** The continuation's result, once this one is finished. */
    public <R> Task<R> continueWith(Continuation<R> continuation) {
        Task<R> next = new Task<>();
        then(() -> {
            try {
                next.finish(continuation.then(this), null);
            } catch (Exception e) {
                next.finish(null, e);
            }
        });
        return next;
    }
}
