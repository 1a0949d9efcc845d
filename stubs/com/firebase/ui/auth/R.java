package com.firebase.ui.auth;

/** Stand-in for FirebaseUI's R: its string resources, kept in the app's resources. */
public final class R {
    public static final class string {
        public static final int default_web_client_id = com.pelvetix.apps.quickbarbell.R.string.default_web_client_id;
    }
}
