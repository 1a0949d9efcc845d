package e.c.b.m;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for the database component of FirebaseApp: one database per root URL. */
public class i_2 {
    private final Map<String, h_2> databases = new HashMap<>();

    public synchronized h_2 a(String root) {
        h_2 database = databases.get(root);
        if (database == null) {
            database = new h_2();
            databases.put(root, database);
        }
        return database;
    }
}
