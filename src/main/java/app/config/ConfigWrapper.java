/*
 * Holds the FirebaseFunctions instance it was built with in a final field.
 */
package app.config;

import com.google.firebase.functions.FirebaseFunctions;

public class ConfigWrapper {
    public final FirebaseFunctions functions;

    public ConfigWrapper(FirebaseFunctions functions) {
        this.functions = functions;
    }
}
