package c.t.d;

/** Stand-in for the shrunk ItemDetailsLookup of recyclerview-selection. */
public abstract class l {
    /** One item's details (ItemDetails): a() its position, b() its selection key. */
    public abstract static class a<K> {
        public abstract int a();

        public abstract K b();
    }
}
