package androidx.recyclerview.selection;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/** Stand-in for SelectionTracker of recyclerview-selection: the selected keys, and who is told of changes. */
public class SelectionTracker<K> {
    private final Set<K> selected = new LinkedHashSet<>();
    private final List<SelectionObserver> observers = new ArrayList<>();

    /** Whether the key is selected. */
    public boolean isSelected(K key) {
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

    public void addObserver(SelectionObserver observer) {
        observers.add(observer);
    }

    private void changed() {
        for (SelectionObserver observer : new ArrayList<>(observers)) observer.onSelectionChanged();
    }

    /** Told when the selection changes. */
    public abstract static class SelectionObserver {
        public void onSelectionChanged() {
        }
    }
}
