package com.google.android.gms.tasks;

import com.google.android.gms.tasks.Task;

/** Stand-in for Tasks TaskCompletionSource: its task and how it is finished. */
public class TaskCompletionSource<T> {
    public final Task<T> task = new Task<>();

    public void setResult(T result) {
        task.finish(result, null);
    }

    public void setException(Exception failure) {
        task.finish(null, failure);
    }
}
