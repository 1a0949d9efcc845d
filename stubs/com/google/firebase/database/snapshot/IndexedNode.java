package com.google.firebase.database.snapshot;

/** Stand-in for the database's IndexedNode: a node (c) as a query ordered it. */
public final class IndexedNode {
    public final Node node;

    public IndexedNode(Node c) {
        this.node = c;
    }
}
