package e.c.b.m;

/** Stand-in for the database's DatabaseError. */
public class b_2 {
    private final String message;

    public b_2(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return "DatabaseError: " + message;
    }
}
