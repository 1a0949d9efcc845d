package com.google.firebase.database.core;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import com.google.firebase.database.ValueEventListener;
import com.google.firebase.database.core.ValueEventRegistration;

/**
 * Stand-in for the realtime database's server and local cache: one in-memory tree of maps
 * (sorted by key) and leaves (Long, Double, String, Boolean). It starts from the data file
 * {@code server.json} beside this class, and tells every continuous listener under or above a
 * written path again after each write. Events are delivered on the main looper.
 */
public final class Repo {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<ValueEventRegistration> registrations = new ArrayList<>();
    /**
     * Keys sort as plain strings, so "10" comes before "2". Firebase puts keys that are integers
     * first, in numeric order.
     */
    private TreeMap<String, Object> root = new TreeMap<>();

    public Repo() {
        try (InputStream in = Repo.class.getResourceAsStream("server.json")) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            in.transferTo(bytes);
            root = (TreeMap<String, Object>) fromJson(new JSONObject(bytes.toString(StandardCharsets.UTF_8.name())));
        } catch (IOException | org.json.JSONException e) {
            throw new IllegalStateException("Cannot read the database's server data", e);
        }
    }

    private static Object fromJson(Object json) {
        if (json instanceof JSONObject) {
            TreeMap<String, Object> map = new TreeMap<>();
            JSONObject object = (JSONObject) json;
            for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                String key = keys.next();
                map.put(key, fromJson(object.opt(key)));
            }
            return map;
        }
        if (json instanceof JSONArray) {
            TreeMap<String, Object> map = new TreeMap<>();
            for (int i = 0; i < ((JSONArray) json).length(); i++) map.put(String.valueOf(i), fromJson(((JSONArray) json).opt(i)));
            return map;
        }
        return leaf(json);
    }

    /** A stored leaf: whole numbers as Long, other numbers as Double. */
    static Object leaf(Object value) {
        if (value instanceof Number) {
            double number = ((Number) value).doubleValue();
            return number == Math.rint(number) && !Double.isInfinite(number) ? (Object) (long) number : (Object) number;
        }
        return value;
    }

    public static List<String> segments(String path) {
        List<String> parts = new ArrayList<>();
        for (String part : path.split("/")) if (!part.isEmpty()) parts.add(part);
        return parts;
    }

    /** The stored value at the path: a map, a leaf, or null. */
    public Object read(List<String> path) {
        Object node = root;
        for (String key : path) {
            if (!(node instanceof Map)) return null;
            node = ((Map<?, ?>) node).get(key);
        }
        return node;
    }

    /** Stores a plain value (maps, lists, leaves or null) at the path; null and empty maps delete. */
    @SuppressWarnings("unchecked")
    public void write(List<String> path, Object value) {
        Object stored = store(value);
        if (path.isEmpty()) {
            root = stored instanceof TreeMap ? (TreeMap<String, Object>) stored : new TreeMap<>();
            return;
        }
        List<Map<String, Object>> parents = new ArrayList<>();
        Map<String, Object> node = root;
        for (String key : path.subList(0, path.size() - 1)) {
            parents.add(node);
            Object child = node.get(key);
            if (!(child instanceof Map)) {
                if (stored == null) return;
                child = new TreeMap<String, Object>();
                node.put(key, child);
            }
            node = (Map<String, Object>) child;
        }
        String last = path.get(path.size() - 1);
        if (stored == null) node.remove(last); else node.put(last, stored);
        for (int i = parents.size() - 1; i >= 0 && node.isEmpty(); i--) {
            parents.get(i).remove(path.get(i));
            node = parents.get(i);
        }
    }

    private static Object store(Object value) {
        if (value instanceof Map) {
            TreeMap<String, Object> map = new TreeMap<>();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                Object child = store(entry.getValue());
                if (child != null) map.put(String.valueOf(entry.getKey()), child);
            }
            return map.isEmpty() ? null : map;
        }
        if (value instanceof List) {
            TreeMap<String, Object> map = new TreeMap<>();
            List<?> list = (List<?>) value;
            for (int i = 0; i < list.size(); i++) {
                Object child = store(list.get(i));
                if (child != null) map.put(String.valueOf(i), child);
            }
            return map.isEmpty() ? null : map;
        }
        return leaf(value);
    }

    /** Runs on the main looper, after what is already queued. */
    public void post(Runnable event) {
        main.post(event);
    }

    public void register(ValueEventRegistration registration) {
        registrations.add(registration);
        post(registration::fire);
    }

    public void unregister(ValueEventListener listener) {
        registrations.removeIf(registration -> registration.listener == listener);
    }

    /** Tells again each registration whose path lies under or above the written path. */
    public void changed(List<String> path) {
        for (ValueEventRegistration registration : new ArrayList<>(registrations)) {
            List<String> watched = registration.query.path;
            int common = Math.min(watched.size(), path.size());
            // This fires even when the watched value is unchanged, unlike Firebase, which raises a
            // value event only when the value changes.
            if (watched.subList(0, common).equals(path.subList(0, common))) {
                post(() -> {
                    if (registrations.contains(registration)) registration.fire();
                });
            }
        }
    }
}
