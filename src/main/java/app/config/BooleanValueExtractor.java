/*
 * Turns a finished callable-function Task into its Boolean payload, shared as one stateless
 * continuation through INSTANCE.
 */
package app.config;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.functions.HttpsCallableResult;

public final class BooleanValueExtractor implements Continuation<Boolean> {
    public static final BooleanValueExtractor INSTANCE = new BooleanValueExtractor();

    @Override
    public final Boolean then(Task snapshot) {
        // getResult throws when the task failed, so a failed call surfaces as an exception from
        // then.
        HttpsCallableResult value = (HttpsCallableResult) snapshot.getResult();
        // A data value that is not a Boolean fails this cast, while null passes through.
        return (Boolean) value.data;
    }

    private BooleanValueExtractor() {}
}
