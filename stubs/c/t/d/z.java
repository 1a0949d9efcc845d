package c.t.d;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/** Stand-in for the shrunk SelectionTracker of recyclerview-selection: the selected keys, and who is told of changes. */
public class z<K> {
    private final Set<K> selected = new LinkedHashSet<>();
    private final List<b_2> observers = new ArrayList<>();

    /** Whether the key is selected (isSelected). */
    public boolean h(K key) {
        return selected.contains(key);
    }

    public Set<K> getSelection() {
        return new LinkedHashSet<>(selected);
    }

    /** Selects the key if it is not, else deselects it. */
    public void toggle(K key) {
        if (!selected.remove(key)) selected.add(key);
        changed();
    }

    public void clearSelection() {
        if (selected.isEmpty()) return;
        selected.clear();
        changed();
    }

    public void addObserver(b_2 observer) {
        observers.add(observer);
    }

    private void changed() {
        for (b_2 observer : new ArrayList<>(observers)) observer.b();
    }

    /** Told when the selection changes (SelectionObserver); b() is onSelectionChanged. */
    public abstract static class b_2 {
        public void b() {
        }
    }
}
