package e.c.b.o;

/** Stand-in for the functions client's HttpsCallOptions. */
public class m {
}
