package androidx.recyclerview.widget;

import android.content.Context;

/** Stand-in for androidx's LinearLayoutManager: RecyclerView lays its items out in one column. */
public class LinearLayoutManager {
    public LinearLayoutManager(Context context) {
    }
}
