package com.google.android.gms.tasks;

/** Stand-in for Tasks OnCompleteListener: told when a task is finished. */
public interface OnCompleteListener<T> {
    void onComplete(Task<T> task);
}
