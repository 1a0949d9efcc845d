package e.c.b.m;

import e.c.b.m.w.Repo;

/** Stand-in for FirebaseDatabase: hands out references into its in-memory tree. */
public class h_2 {
    /** The configuration, fixed once the database is in use. */
    public final e.c.b.m.w.h_2 b = new e.c.b.m.w.h_2();
    /** The tree, null until the database is first used. */
    public Repo c;

    /** A reference to the path (getReference). */
    public synchronized e_2 a(String path) {
        if (c == null) {
            c = new Repo();
            b.k = true;
        }
        return new e_2(c, Repo.segments(path));
    }
}
