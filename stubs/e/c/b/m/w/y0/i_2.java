package e.c.b.m.w.y0;

/** Stand-in for the database's ParsedUrl: the database root a and the path b after it. */
public class i_2 {
    public final String a;
    public final String b;

    public i_2(String a, String b) {
        this.a = a;
        this.b = b;
    }
}
