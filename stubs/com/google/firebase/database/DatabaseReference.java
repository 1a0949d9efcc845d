package com.google.firebase.database;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import com.google.firebase.database.core.Repo;
import com.google.firebase.database.core.utilities.encoding.CustomClassMapper;

/** Stand-in for the database's DatabaseReference: a path that can be read, written and updated. */
public class DatabaseReference extends Query {

    public DatabaseReference(Repo repo, List<String> path) {
        super(repo, path, null, null, 0);
    }

    /** Keeps the path synced: the tree is always in memory, so nothing to do. */
    public void keepSynced(boolean keepSynced) {
    }

    /** The child at the relative path. */
    public DatabaseReference child(String child) {
        List<String> childPath = new ArrayList<>(path);
        // Keys are not checked here. Firebase throws on '.', '#', '$', '[' or ']'.
        childPath.addAll(Repo.segments(child));
        return new DatabaseReference(repo, childPath);
    }

    /** Stores the value, a bean mapped to its properties. */
    public void setValue(Object value) {
        repo.write(path, CustomClassMapper.convertToPlainJavaTypes(value));
        repo.changed(path);
    }

    /** Writes each child path of the map, null deleting, then calls back. */
    public void updateChildren(Map<String, Object> children, CompletionListener done) {
        for (Map.Entry<String, Object> child : children.entrySet()) {
            List<String> childPath = new ArrayList<>(path);
            childPath.addAll(Repo.segments(child.getKey()));
            repo.write(childPath, CustomClassMapper.convertToPlainJavaTypes(child.getValue()));
        }
        repo.changed(path);
        if (done != null) repo.post(() -> done.onComplete(null, this));
    }

    /** Told when a write is done; the error is null on success. */
    public interface CompletionListener {
        void onComplete(DatabaseError error, DatabaseReference ref);
    }
}
