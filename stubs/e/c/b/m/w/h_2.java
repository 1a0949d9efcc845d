package e.c.b.m.w;

/** Stand-in for the database's DatabaseConfig: k once in use, h with disk persistence on. */
public class h_2 {
    public boolean k;
    public boolean h;
}
