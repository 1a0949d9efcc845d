package e.c.b.m;

/** Stand-in for the database's ValueEventListener: b with the data, a when cancelled. */
public interface s {
    void b(a snapshot);

    void a(b_2 error);
}
