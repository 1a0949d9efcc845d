package e.c.b.u;

/**
 * Its class object is used as the key type when building the provider in f_2.e.
 */
public abstract class g_2 {
}
