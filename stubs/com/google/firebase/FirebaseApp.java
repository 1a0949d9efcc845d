package com.google.firebase;

import android.app.ActivityThread;
import android.app.Application;
import android.content.Context;

import com.google.firebase.database.FirebaseDatabaseComponent;

/**
 * Stand-in for FirebaseApp: the default app of the running application, with its options read
 * from the app's resources and its components. A new application gets a new app, and with it a
 * new, empty database.
 */
public class FirebaseApp {
    private static FirebaseApp instance;

    /** The application context. */
    public final Context applicationContext;
    /** The app's name. */
    public final String name = "[DEFAULT]";
    /** The options. */
    public final FirebaseOptions options;
    /** The components. */
    public final ComponentRuntime componentRuntime = new ComponentRuntime();

    private FirebaseApp(Context context) {
        applicationContext = context;
        options = new FirebaseOptions(context);
    }

    /** The default app. */
    public static synchronized FirebaseApp getInstance() {
        Application application = ActivityThread.currentApplication();
        if (instance == null || instance.applicationContext != application) instance = new FirebaseApp(application);
        return instance;
    }

    /** Checks that the app is not deleted; it never is. */
    public void checkNotDeleted() {
    }

    /** The app's options: the database URL, read from the string resource firebase_database_url. */
    public static final class FirebaseOptions {
        public final String databaseUrl;

        FirebaseOptions(Context context) {
            int id = context.getResources().getIdentifier("firebase_database_url", "string", context.getPackageName());
            databaseUrl = id == 0 ? null : context.getString(id);
        }
    }

    /** The app's components: the database component. */
    public static final class ComponentRuntime {
        private final FirebaseDatabaseComponent database = new FirebaseDatabaseComponent();

        public <T> T get(Class<T> type) {
            return type.isInstance(database) ? type.cast(database) : null;
        }
    }
}
