package com.google.firebase.functions;

import java.io.IOException;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * Stand-in for FirebaseFunctions. There is no functions server here, so every call fails, as a
 * call does when the server cannot be reached.
 */
public class FirebaseFunctions {
    /** Finished once the client is ready: at once, as nothing has to be fetched first. */
    public static final TaskCompletionSource<Void> providerInstalled = new TaskCompletionSource<>();
    private static final FirebaseFunctions INSTANCE = new FirebaseFunctions();

    static {
        providerInstalled.setResult(null);
    }

    /** The default instance. */
    public static FirebaseFunctions getInstance() {
        return INSTANCE;
    }

    /** Calls the named function with the data: it fails. */
    public static Task<HttpsCallableResult> call(FirebaseFunctions functions, String name, Object data, HttpsCallOptions options, Task<?> context) {
        TaskCompletionSource<HttpsCallableResult> call = new TaskCompletionSource<>();
        // Every call fails here, where Firebase sends it to the server.
        call.setException(new IOException("No functions server is reachable for " + name));
        return call.task;
    }
}
