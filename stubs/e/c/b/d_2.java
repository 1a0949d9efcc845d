package e.c.b;

import android.app.ActivityThread;
import android.app.Application;
import android.content.Context;

/**
 * Stand-in for FirebaseApp: the default app of the running application, with its options (c)
 * read from the app's resources and its components (d). A new application gets a new app, and
 * with it a new, empty database.
 */
public class d_2 {
    private static d_2 instance;

    /** The application context. */
    public final Context a_4;
    /** The app's name. */
    public final String b_4 = "[DEFAULT]";
    /** The options. */
    public final Options c;
    /** The components. */
    public final Components d = new Components();

    private d_2(Context context) {
        a_4 = context;
        c = new Options(context);
    }

    /** The default app (getInstance). */
    public static synchronized d_2 c() {
        Application application = ActivityThread.currentApplication();
        if (instance == null || instance.a_4 != application) instance = new d_2(application);
        return instance;
    }

    /** Checks that the app is not deleted (checkNotDeleted); it never is. */
    public void a() {
    }

    /** The app's options; c is the database URL, read from the string resource firebase_database_url. */
    public static final class Options {
        public final String c;

        Options(Context context) {
            int id = context.getResources().getIdentifier("firebase_database_url", "string", context.getPackageName());
            c = id == 0 ? null : context.getString(id);
        }
    }

    /** The app's components: the database component. */
    public static final class Components {
        private final e.c.b.m.i_2 database = new e.c.b.m.i_2();

        public <T> T a(Class<T> type) {
            return type.isInstance(database) ? type.cast(database) : null;
        }
    }
}
