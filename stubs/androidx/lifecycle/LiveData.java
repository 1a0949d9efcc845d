package androidx.lifecycle;

import android.os.Handler;
import android.os.Looper;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for androidx's LiveData: a value that observers are told of, those bound to an owner
 * only while it is started.
 */
public abstract class LiveData<T> {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private final Map<Observer<? super T>, Binding> bindings = new LinkedHashMap<>();
    private T value;
    private int version;

    private final class Binding implements Lifecycle.StateListener {
        final Observer<? super T> observer;
        final Lifecycle lifecycle;
        int seen;

        Binding(Observer<? super T> observer, Lifecycle lifecycle) {
            this.observer = observer;
            this.lifecycle = lifecycle;
        }

        boolean active() {
            return lifecycle == null || lifecycle.getCurrentState().compareTo(Lifecycle.State.STARTED) >= 0;
        }

        void deliver() {
            if (version > 0 && seen < version && active()) {
                seen = version;
                observer.onChanged(value);
            }
        }

        @Override
        public void onStateChanged(Lifecycle.State state) {
            if (state == Lifecycle.State.DESTROYED) {
                bindings.remove(observer);
            } else {
                deliver();
            }
        }
    }

    /** Observes while the owner is started. */
    public void observe(LifecycleOwner owner, Observer<? super T> observer) {
        Lifecycle lifecycle = owner.getLifecycle();
        if (lifecycle.getCurrentState() == Lifecycle.State.DESTROYED) return;
        Binding binding = new Binding(observer, lifecycle);
        // A repeated observer is replaced, where androidx throws if another owner holds it.
        bindings.put(observer, binding);
        lifecycle.addObserver(binding);
        binding.deliver();
    }

    /** Observes until removed. */
    public void observeForever(Observer<? super T> observer) {
        Binding binding = new Binding(observer, null);
        bindings.put(observer, binding);
        binding.deliver();
    }

    public void removeObserver(Observer<? super T> observer) {
        Binding binding = bindings.remove(observer);
        if (binding != null && binding.lifecycle != null) binding.lifecycle.removeObserver(binding);
    }

    /** The current value. */
    public T getValue() {
        return value;
    }

    /** Sets the value on the main thread and tells the active observers. */
    protected void setValue(T newValue) {
        // Off the main thread this posts the set, where androidx's setValue throws.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            MAIN.post(() -> setValue(newValue));
            return;
        }
        value = newValue;
        version++;
        for (Binding binding : bindings.values().toArray(new LiveData.Binding[0])) {
            binding.deliver();
        }
    }
}
