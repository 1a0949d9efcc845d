package e.c.b.m;

import e.c.b.m.w.Repo;
import e.c.b.m.w.r0;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the database's Query: a path, optionally ordered by a child (h), filtered to a
 * child value (d) and limited to the first entries (g), read once (b) or continuously (c).
 */
public class m {
    public final Repo a_4;
    public final List<String> path;
    private final String orderBy;
    private final Object equalTo;
    private final int limit;

    protected m(Repo repo, List<String> path, String orderBy, Object equalTo, int limit) {
        this.a_4 = repo;
        this.path = path;
        this.orderBy = orderBy;
        this.equalTo = equalTo;
        this.limit = limit;
    }

    /** Orders by a child's value (orderByChild). */
    public m h(String child) {
        return new m(a_4, path, child, equalTo, limit);
    }

    /** Keeps the children whose ordering value equals the number (equalTo). */
    public m d(double value) {
        return new m(a_4, path, orderBy, value, limit);
    }

    /** Keeps the first entries (limitToFirst). */
    public m g(int count) {
        return new m(a_4, path, orderBy, equalTo, count);
    }

    /** Reads once (addListenerForSingleValueEvent). */
    public void b(s listener) {
        a_4.post(() -> listener.b(snapshot()));
    }

    /** Reads now and after every change (addValueEventListener). */
    public s c(s listener) {
        a(new r0(a_4, listener, this));
        return listener;
    }

    /** Adds a registration (addEventRegistration). */
    public void a(r0 registration) {
        a_4.register(registration);
    }

    /** Removes every registration of the listener (removeEventListener). */
    public void i(s listener) {
        a_4.unregister(listener);
    }

    /** The query itself, as the spec of a registration (getSpec). */
    public m e() {
        return this;
    }

    /** The value this query selects now. */
    public a snapshot() {
        String key = path.isEmpty() ? null : path.get(path.size() - 1);
        Object value = a_4.read(path);
        if ((orderBy == null && equalTo == null && limit == 0) || !(value instanceof Map)) {
            return new a(key, orderBy == null && equalTo == null ? value : null);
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
        return new a(key, selected.isEmpty() ? null : selected);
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
