package com.google.firebase.database;

import com.google.firebase.database.core.DatabaseConfig;
import com.google.firebase.database.core.Repo;

/** Stand-in for FirebaseDatabase: hands out references into its in-memory tree. */
public class FirebaseDatabase {
    /** The configuration, fixed once the database is in use. */
    public final DatabaseConfig config = new DatabaseConfig();
    /** The tree, null until the database is first used. */
    public Repo repo;

    /** A reference to the path. */
    public synchronized DatabaseReference getReference(String path) {
        if (repo == null) {
            repo = new Repo();
            config.frozen = true;
        }
        return new DatabaseReference(repo, Repo.segments(path));
    }
}
