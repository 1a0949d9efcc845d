package e.c.b.u;

/**
 * A type with one method, a(), that returns a string.
 */
public interface h_2 {

    String a();
}
