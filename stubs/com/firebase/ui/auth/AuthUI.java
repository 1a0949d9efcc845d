package com.firebase.ui.auth;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.FirebaseApp;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Objects;
import java.util.Set;

/** Stand-in for FirebaseUI's AuthUI: the sign-in providers and the app the flow signs in to. */
public class AuthUI {
    /** The supported providers. */
    public static final Set<String> SUPPORTED_PROVIDERS = new HashSet<>(Arrays.asList("google.com", "password", "phone", "anonymous"));
    /** The social providers. */
    public static final Set<String> SOCIAL_PROVIDERS = new HashSet<>(Arrays.asList("google.com"));
    /** The application context. */
    public static Context sApplicationContext;
    private static AuthUI instance;

    /** The Firebase app. */
    public final FirebaseApp mApp;

    private AuthUI(FirebaseApp app) {
        mApp = app;
    }

    /** The instance for the default app. */
    public static synchronized AuthUI getInstance() {
        FirebaseApp app = FirebaseApp.getInstance();
        if (instance == null || instance.mApp != app) {
            instance = new AuthUI(app);
            sApplicationContext = app.applicationContext;
        }
        return instance;
    }

    /** The default theme of the sign-in screens. */
    public static int getDefaultTheme() {
        return android.R.style.Theme_Material_Light_NoActionBar;
    }

    /** One sign-in provider: its id and parameters. */
    public static class IdpConfig {
        public final String mProviderId;
        public final Bundle mParams;

        public IdpConfig(String providerId, Bundle params, Object unused) {
            mProviderId = providerId;
            this.mParams = params;
        }

        @Override
        public boolean equals(Object other) {
            return other instanceof IdpConfig && mProviderId.equals(((IdpConfig) other).mProviderId);
        }

        @Override
        public int hashCode() {
            return Objects.hash(mProviderId);
        }

        /** Builds a provider: its parameters and id. */
        public static class Builder {
            public final Bundle mParams = new Bundle();
            public final String mProviderId;

            public Builder(String providerId) {
                mProviderId = providerId;
            }
        }

        /** Builds the Google provider. */
        public static class GoogleBuilder extends Builder {
            public GoogleBuilder() {
                super("google.com");
            }
        }
    }
}
