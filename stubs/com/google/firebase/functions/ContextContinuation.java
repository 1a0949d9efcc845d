package com.google.firebase.functions;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.functions.FirebaseFunctions;

/** Stand-in for the functions client's context step: it has no context to fetch, so it finishes at once. */
public class ContextContinuation implements Continuation<Task<Void>> {
    private final FirebaseFunctions functions;

    public ContextContinuation(FirebaseFunctions functions) {
        this.functions = functions;
    }

    @Override
    public Task<Void> then(Task task) {
        TaskCompletionSource<Void> context = new TaskCompletionSource<>();
        context.setResult(null);
        return context.task;
    }
}
