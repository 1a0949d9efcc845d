package com.google.firebase.database.snapshot;

import java.util.LinkedHashMap;
import java.util.Map;

/** Stand-in for the database's Node: a stored value as plain Java objects. */
public final class Node {
    private final Object value;

    public Node(Object value) {
        this.value = value;
    }

    /** The value: a Map of children, a Long, Double, String or Boolean, or null. */
    public Object getValue() {
        // Children always come back as a Map here. Firebase gives array-like children as a List.
        return copy(value);
    }

    /** The number of children. */
    public int getChildCount() {
        return value instanceof Map ? ((Map<?, ?>) value).size() : 0;
    }

    private static Object copy(Object value) {
        if (!(value instanceof Map)) return value;
        Map<String, Object> map = new LinkedHashMap<>();
        for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) map.put((String) entry.getKey(), copy(entry.getValue()));
        return map;
    }
}
