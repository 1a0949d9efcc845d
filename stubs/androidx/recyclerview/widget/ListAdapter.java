package androidx.recyclerview.widget;

/** Stand-in for androidx's ListAdapter: an adapter that knows how its items compare. */
public abstract class ListAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    protected final DiffUtil.ItemCallback<T> diffCallback;

    /**
     * Only holds the callback: unlike androidx, no list is kept, submitted or diffed.
     */
    protected ListAdapter(DiffUtil.ItemCallback<T> diffCallback) {
        this.diffCallback = diffCallback;
    }
}
