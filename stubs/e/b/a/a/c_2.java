package e.b.a.a;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.FirebaseApp;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Objects;
import java.util.Set;

/** Stand-in for FirebaseUI's AuthUI: the sign-in providers and the app the flow signs in to. */
public class c_2 {
    /** The supported providers. */
    public static final Set<String> c = new HashSet<>(Arrays.asList("google.com", "password", "phone", "anonymous"));
    /** The social providers. */
    public static final Set<String> d = new HashSet<>(Arrays.asList("google.com"));
    /** The application context. */
    public static Context g;
    private static c_2 instance;

    /** The Firebase app. */
    public final FirebaseApp a_4;

    private c_2(FirebaseApp app) {
        a_4 = app;
    }

    /** The instance for the default app (getInstance). */
    public static synchronized c_2 b() {
        FirebaseApp app = FirebaseApp.getInstance();
        if (instance == null || instance.a_4 != app) {
            instance = new c_2(app);
            g = app.applicationContext;
        }
        return instance;
    }

    /** The default theme of the sign-in screens (getDefaultTheme). */
    public static int a() {
        return android.R.style.Theme_Material_Light_NoActionBar;
    }

    /** One sign-in provider (IdpConfig): its id (c) and parameters. */
    public static class a {
        public final String c;
        public final Bundle params;

        public a(String providerId, Bundle params, Object unused) {
            c = providerId;
            this.params = params;
        }

        @Override
        public boolean equals(Object other) {
            return other instanceof a && c.equals(((a) other).c);
        }

        @Override
        public int hashCode() {
            return Objects.hash(c);
        }

        /** Builds a provider (IdpConfig.Builder): its parameters (a_4) and id (b). */
        public static class b_2 {
            public final Bundle a_4 = new Bundle();
            public final String b;

            public b_2(String providerId) {
                b = providerId;
            }
        }

        /** Builds the Google provider (GoogleBuilder). */
        public static class c_3 extends b_2 {
            public c_3() {
                super("google.com");
            }
        }
    }
}
