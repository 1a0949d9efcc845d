package com.google.firebase.auth;

/** Stand-in for FirebaseUser: a signed-in user and its id. */
public class FirebaseUser {
    public final String uid;

    public FirebaseUser(String uid) {
        this.uid = uid;
    }
}
