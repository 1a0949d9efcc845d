package e.c.b.m.w;

/** Stand-in for the database's IndexedNode: a node (c) as a query ordered it. */
public final class IndexedNode {
    public final Node c;

    public IndexedNode(Node c) {
        this.c = c;
    }
}
