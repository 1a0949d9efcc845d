package f.a;

/** Stand-in for the shrunk Dagger Factory: a provider written by hand for one type. */
public interface b_2<T> extends g.a.a<T> {
}
