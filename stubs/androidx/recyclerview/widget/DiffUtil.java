package androidx.recyclerview.widget;

/** Stand-in for androidx's DiffUtil: how two items of a list compare. */
public final class DiffUtil {
    public abstract static class ItemCallback<T> {
        public abstract boolean areItemsTheSame(T oldItem, T newItem);

        public abstract boolean areContentsTheSame(T oldItem, T newItem);
    }
}
