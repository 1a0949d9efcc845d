package com.google.firebase.database;

import java.util.HashMap;
import java.util.Map;

import com.google.firebase.database.FirebaseDatabase;

/** Stand-in for the database component of FirebaseApp: one database per root URL. */
public class FirebaseDatabaseComponent {
    private final Map<String, FirebaseDatabase> databases = new HashMap<>();

    public synchronized FirebaseDatabase get(String root) {
        FirebaseDatabase database = databases.get(root);
        if (database == null) {
            database = new FirebaseDatabase();
            databases.put(root, database);
        }
        return database;
    }
}
