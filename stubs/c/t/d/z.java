package c.t.d;

import java.util.LinkedHashSet;
import java.util.Set;

/** Stand-in for the shrunk SelectionTracker of recyclerview-selection: the selected keys, and who is told of changes. */
public class z<K> {
    private final Set<K> selected = new LinkedHashSet<>();

    /** Whether the key is selected (isSelected). */
    public boolean h(K key) {
        return selected.contains(key);
    }

    /** Told when the selection changes (SelectionObserver); b() is onSelectionChanged. */
    public abstract static class b_2 {
        public void b() {
        }
    }
}
