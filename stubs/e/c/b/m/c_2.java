package e.c.b.m;

/** Stand-in for the database's DatabaseException. */
public class c_2 extends RuntimeException {
    public c_2(String message) {
        super(message);
    }
}
