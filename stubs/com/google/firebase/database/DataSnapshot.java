package com.google.firebase.database;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import com.google.firebase.database.snapshot.IndexedNode;
import com.google.firebase.database.snapshot.Node;

/** Stand-in for the database's DataSnapshot: a key and the value read there. */
public class DataSnapshot {
    private final String key;
    private final Object value;
    public final IndexedNode node;

    public DataSnapshot(String key, Object value) {
        this.key = key;
        this.value = value;
        this.node = new IndexedNode(new Node(value));
    }

    /** The children, in the order stored or queried. */
    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> children = new ArrayList<>();
        if (value instanceof Map) {
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                children.add(new DataSnapshot((String) entry.getKey(), entry.getValue()));
            }
        }
        return children;
    }

    /** The key. */
    public String getKey() {
        return key;
    }
}
