package e.c.b.m;

import e.c.b.m.w.IndexedNode;
import e.c.b.m.w.Node;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Stand-in for the database's DataSnapshot: a key and the value read there (a_4.c). */
public class a {
    private final String key;
    private final Object value;
    public final IndexedNode a_4;

    public a(String key, Object value) {
        this.key = key;
        this.value = value;
        this.a_4 = new IndexedNode(new Node(value));
    }

    /** The children, in the order stored or queried (getChildren). */
    public Iterable<a> a() {
        List<a> children = new ArrayList<>();
        if (value instanceof Map) {
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                children.add(new a((String) entry.getKey(), entry.getValue()));
            }
        }
        return children;
    }

    /** The key (getKey). */
    public String b() {
        return key;
    }
}
