package e.c.b.m.w;

import e.c.b.m.m;
import e.c.b.m.s;

/** Stand-in for the database's ValueEventRegistration: a listener told of its query's value after every change. */
public class r0 {
    final Repo repo;
    final s listener;
    final m query;

    public r0(Repo repo, s listener, m query) {
        this.repo = repo;
        this.listener = listener;
        this.query = query;
    }

    void fire() {
        listener.b(query.snapshot());
    }
}
