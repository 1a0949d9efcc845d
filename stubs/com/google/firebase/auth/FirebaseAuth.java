package com.google.firebase.auth;

import android.app.ActivityThread;
import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for FirebaseAuth: the signed-in user of the running application (null when signed
 * out) and the listeners told of each change. A new application starts signed out.
 */
public class FirebaseAuth {
    private static FirebaseAuth instance;

    private final Application application;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<AuthStateListener> listeners = new ArrayList<>();
    /** The current user, null when signed out. */
    public FirebaseUser currentUser;

    private FirebaseAuth(Application application) {
        this.application = application;
    }

    public static synchronized FirebaseAuth getInstance() {
        Application current = ActivityThread.currentApplication();
        if (instance == null || instance.application != current) instance = new FirebaseAuth(current);
        return instance;
    }

    /** The current user's id, null when signed out. */
    public String getUid() {
        return currentUser == null ? null : currentUser.uid;
    }

    /** Adds a listener; it is told of the current state at once, then of each change. */
    public void addAuthStateListener(AuthStateListener listener) {
        listeners.add(listener);
        main.post(() -> listener.onAuthStateChanged(this));
    }

    /** Stops telling a listener. */
    public void removeAuthStateListener(AuthStateListener listener) {
        listeners.remove(listener);
    }

    /** Signs the user in and tells the listeners. */
    public void signIn(FirebaseUser user) {
        currentUser = user;
        for (AuthStateListener listener : new ArrayList<>(listeners)) {
            main.post(() -> listener.onAuthStateChanged(this));
        }
    }

    /** Told when a user signs in or out. */
    public interface AuthStateListener {
        void onAuthStateChanged(FirebaseAuth auth);
    }
}
