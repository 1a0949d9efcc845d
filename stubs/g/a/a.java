package g.a;

/** Stand-in for the shrunk javax.inject.Provider: hands out an instance of T. */
public interface a<T> extends javax.inject.Provider<T> {
}
