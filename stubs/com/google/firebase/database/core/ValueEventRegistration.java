package com.google.firebase.database.core;

import com.google.firebase.database.Query;
import com.google.firebase.database.ValueEventListener;

/** Stand-in for the database's ValueEventRegistration: a listener told of its query's value after every change. */
public class ValueEventRegistration {
    final Repo repo;
    final ValueEventListener listener;
    final Query query;

    public ValueEventRegistration(Repo repo, ValueEventListener listener, Query query) {
        this.repo = repo;
        this.listener = listener;
        this.query = query;
    }

    void fire() {
        listener.onDataChange(query.snapshot());
    }
}
