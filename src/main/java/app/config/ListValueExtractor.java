/*
 * Turns a finished callable-function Task into its payload as a raw List, shared as one stateless
 * continuation through INSTANCE.
 */
package app.config;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.functions.HttpsCallableResult;

import java.util.List;

public final class ListValueExtractor implements Continuation<List> {
    public static final ListValueExtractor INSTANCE = new ListValueExtractor();

    @Override
    public final List then(Task snapshot) {
        // getResult throws when the task failed, so the error surfaces from then instead of a
        // List.
        HttpsCallableResult value = (HttpsCallableResult) snapshot.getResult();
        // A data value that is not a List fails this cast, while null passes through.
        return (List) value.data;
    }

    private ListValueExtractor() {}
}
