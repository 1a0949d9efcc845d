package com.google.firebase.database;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.google.firebase.database.core.Repo;
import com.google.firebase.database.core.ValueEventRegistration;

/**
 * Stand-in for the database's Query: a path, optionally ordered by a child (h), filtered to a
 * child value (d) and limited to the first entries (g), read once (b) or continuously (c).
 */
public class Query {
    public final Repo repo;
    public final List<String> path;
    private final String orderBy;
    private final Object equalTo;
    private final int limit;

    protected Query(Repo repo, List<String> path, String orderBy, Object equalTo, int limit) {
        this.repo = repo;
        this.path = path;
        this.orderBy = orderBy;
        this.equalTo = equalTo;
        this.limit = limit;
    }

    /** Orders by a child's value. */
    public Query orderByChild(String child) {
        return new Query(repo, path, child, equalTo, limit);
    }

    /** Keeps the children whose ordering value equals the number. */
    public Query equalTo(double value) {
        return new Query(repo, path, orderBy, value, limit);
    }

    /** Keeps the first entries. */
    public Query limitToFirst(int count) {
        return new Query(repo, path, orderBy, equalTo, count);
    }

    /** Reads once. */
    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        repo.post(() -> listener.onDataChange(snapshot()));
    }

    /** Reads now and after every change. */
    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        addEventRegistration(new ValueEventRegistration(repo, listener, this));
        return listener;
    }

    /** Adds a registration. */
    public void addEventRegistration(ValueEventRegistration registration) {
        repo.register(registration);
    }

    /** Removes every registration of the listener. */
    public void removeEventListener(ValueEventListener listener) {
        repo.unregister(listener);
    }

    /** The query itself, as the spec of a registration. */
    public Query getSpec() {
        return this;
    }

    /** The value this query selects now. */
    public DataSnapshot snapshot() {
        String key = path.isEmpty() ? null : path.get(path.size() - 1);
        Object value = repo.read(path);
        if ((orderBy == null && equalTo == null && limit == 0) || !(value instanceof Map)) {
            return new DataSnapshot(key, orderBy == null && equalTo == null ? value : null);
        }
        List<Map.Entry<String, Object>> children = new ArrayList<>();
        for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
            Object order = orderValue(entry.getValue());
            if (equalTo == null || (order instanceof Number && ((Number) order).doubleValue() == (Double) equalTo)) {
                children.add(Map.entry((String) entry.getKey(), entry.getValue()));
            }
        }
        if (orderBy != null) {
            children.sort((left, right) -> compare(orderValue(left.getValue()), orderValue(right.getValue())));
        }
        Map<String, Object> selected = new LinkedHashMap<>();
        for (Map.Entry<String, Object> entry : children) {
            if (limit > 0 && selected.size() == limit) break;
            selected.put(entry.getKey(), entry.getValue());
        }
        return new DataSnapshot(key, selected.isEmpty() ? null : selected);
    }

    private Object orderValue(Object child) {
        return orderBy == null ? null : child instanceof Map ? ((Map<?, ?>) child).get(orderBy) : null;
    }

    /** Nulls first, then booleans, numbers and strings, as the database orders them. */
    private static int compare(Object left, Object right) {
        int rank = Integer.compare(rank(left), rank(right));
        if (rank != 0 || left == null) return rank;
        if (left instanceof Number) return Double.compare(((Number) left).doubleValue(), ((Number) right).doubleValue());
        if (left instanceof Boolean) return Boolean.compare((Boolean) left, (Boolean) right);
        return left instanceof String ? ((String) left).compareTo((String) right) : 0;
    }

    private static int rank(Object value) {
        return value == null ? 0 : value instanceof Boolean ? 1 : value instanceof Number ? 2 : value instanceof String ? 3 : 4;
    }
}
