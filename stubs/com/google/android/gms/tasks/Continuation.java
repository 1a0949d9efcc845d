package com.google.android.gms.tasks;

/** Stand-in for Tasks Continuation: turns a finished task into the next result. */
public interface Continuation<R> {
    R then(Task task) throws Exception;
}
