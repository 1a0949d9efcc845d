package androidx.lifecycle;

/** Stand-in for androidx's Lifecycle: the states an owner passes through and the events between them. */
public abstract class Lifecycle implements LifecycleOwner {

    public enum State { DESTROYED, INITIALIZED, CREATED, STARTED, RESUMED }

    public enum Event { ON_CREATE, ON_START, ON_RESUME, ON_PAUSE, ON_STOP, ON_DESTROY, ON_ANY }

    public abstract State getCurrentState();

    /** Adds an observer: a LifecycleObserver with OnLifecycleEvent methods, or a {@link StateListener}. */
    public abstract void addObserver(Object observer);

    public abstract void removeObserver(Object observer);

    @Override
    public Lifecycle getLifecycle() {
        return this;
    }

    /** Told of every state change of the lifecycle it is added to. */
    public interface StateListener {
        void onStateChanged(State state);
    }
}
