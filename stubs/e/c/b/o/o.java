package e.c.b.o;

/** Stand-in for the functions client's HttpsCallableResult: the data (a) a function returned. */
public class o {
    public final Object a;

    public o(Object a) {
        this.a = a;
    }
}
