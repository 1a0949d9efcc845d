package e.c.b.m;

import e.c.b.m.w.Repo;
import e.c.b.m.w.y0.p.a;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Stand-in for the database's DatabaseReference: a path that can be read, written and updated. */
public class e_2 extends m {

    public e_2(Repo repo, List<String> path) {
        super(repo, path, null, null, 0);
    }

    /** Keeps the path synced (keepSynced): the tree is always in memory, so nothing to do. */
    public void f(boolean keepSynced) {
    }

    /** The child at the relative path (child). */
    public e_2 l(String child) {
        List<String> childPath = new ArrayList<>(path);
        childPath.addAll(Repo.segments(child));
        return new e_2(a_4, childPath);
    }

    /** Stores the value, a bean mapped to its properties (setValue). */
    public void n(Object value) {
        a_4.write(path, a.a(value));
        a_4.changed(path);
    }

    /** Writes each child path of the map, null deleting, then calls back (updateChildren). */
    public void o(Map<String, Object> children, b_2 done) {
        for (Map.Entry<String, Object> child : children.entrySet()) {
            List<String> childPath = new ArrayList<>(path);
            childPath.addAll(Repo.segments(child.getKey()));
            a_4.write(childPath, a.a(child.getValue()));
        }
        a_4.changed(path);
        if (done != null) a_4.post(() -> done.a(null, this));
    }

    /** Told when a write is done (CompletionListener); the error is null on success. */
    public interface b_2 {
        void a(e.c.b.m.b_2 error, e_2 ref);
    }
}
