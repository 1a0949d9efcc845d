package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for androidx's RecyclerView: a scrolling list that makes a holder for each item of
 * its adapter and binds it, rebuilt when the adapter reports a change. It does not recycle views.
 */
public class RecyclerView extends ScrollView {
    private final LinearLayout content;
    private final List<OnScrollListener> scrollListeners = new ArrayList<>();
    private Adapter<?> adapter;

    public RecyclerView(Context context) {
        this(context, null);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setAdapter(Adapter<?> adapter) {
        if (this.adapter != null) this.adapter.attached.remove(this);
        this.adapter = adapter;
        if (adapter != null) adapter.attached.add(this);
        rebuild();
    }

    /**
     * Ignored: items always stack vertically, while in androidx the layout manager lays them out.
     */
    public void setLayoutManager(LinearLayoutManager layoutManager) {
    }

    public void scrollToPosition(int position) {
        post(() -> {
            if (position >= 0 && position < content.getChildCount()) {
                scrollTo(0, content.getChildAt(position).getTop());
            }
        });
    }

    public void addOnScrollListener(OnScrollListener listener) {
        scrollListeners.add(listener);
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldX, int oldY) {
        super.onScrollChanged(x, y, oldX, oldY);
        for (OnScrollListener listener : scrollListeners) listener.onScrolled(this, x - oldX, y - oldY);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    void rebuild() {
        content.removeAllViews();
        if (adapter == null) return;
        Adapter raw = adapter;
        for (int position = 0; position < raw.getItemCount(); position++) {
            ViewHolder holder = raw.onCreateViewHolder(content, raw.getItemViewType(position));
            holder.position = position;
            holder.mItemId = raw.hasStableIds ? raw.getItemId(position) : -1;
            raw.onBindViewHolder(holder, position);
            content.addView(holder.itemView);
        }
    }

    /** Makes and binds the holders of a list's items. */
    public abstract static class Adapter<VH extends ViewHolder> {
        final List<RecyclerView> attached = new ArrayList<>();
        boolean hasStableIds;

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        public int getItemViewType(int position) {
            return 0;
        }

        public long getItemId(int position) {
            return -1;
        }

        public void setHasStableIds(boolean hasStableIds) {
            this.hasStableIds = hasStableIds;
        }

        /**
         * Recreates and rebinds every holder at once; androidx rebinds only the visible ones and
         * reuses holders.
         */
        public void notifyDataSetChanged() {
            for (RecyclerView view : attached) view.rebuild();
        }
    }

    /** One item's view, with its stable id and its position. */
    public abstract static class ViewHolder {
        public final View itemView;
        long mItemId = -1;
        int position = -1;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }

        public final long getItemId() {
            return mItemId;
        }

        public int getAdapterPosition() {
            return position;
        }
    }

    /** Told when the list scrolls. */
    public abstract static class OnScrollListener {
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        }
    }
}
