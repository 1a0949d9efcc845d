package androidx.recyclerview.selection;

/** Stand-in for ItemDetailsLookup of recyclerview-selection. */
public abstract class ItemDetailsLookup {
    /** One item's details: its position and its selection key. */
    public abstract static class ItemDetails<K> {
        public abstract int getPosition();

        public abstract K getSelectionKey();
    }
}
