package androidx.lifecycle;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/** Stand-in for androidx's LifecycleRegistry: moved by its owner, it tells its observers of each event. */
public class LifecycleRegistry extends Lifecycle {
    private final List<Object> observers = new ArrayList<>();
    private State state = State.INITIALIZED;

    @Override
    public State getCurrentState() {
        return state;
    }

    @Override
    public void addObserver(Object observer) {
        // A new observer gets no catch-up events, unlike androidx, which replays them up to the
        // current state.
        if (!observers.contains(observer)) observers.add(observer);
    }

    @Override
    public void removeObserver(Object observer) {
        observers.remove(observer);
    }

    public void handleLifecycleEvent(Event event) {
        switch (event) {
            case ON_CREATE: case ON_STOP: state = State.CREATED; break;
            case ON_START: case ON_PAUSE: state = State.STARTED; break;
            case ON_RESUME: state = State.RESUMED; break;
            // ON_ANY lands here and destroys, unlike androidx, which rejects it.
            default: state = State.DESTROYED; break;
        }
        for (Object observer : new ArrayList<>(observers)) {
            if (observer instanceof StateListener) {
                ((StateListener) observer).onStateChanged(state);
            } else {
                dispatch(observer, event);
            }
        }
        if (state == State.DESTROYED) observers.clear();
    }

    private static void dispatch(Object observer, Event event) {
        for (Class<?> type = observer.getClass(); type != null; type = type.getSuperclass()) {
            for (Method method : type.getDeclaredMethods()) {
                OnLifecycleEvent mark = method.getAnnotation(OnLifecycleEvent.class);
                if (mark == null || (mark.value() != event && mark.value() != Event.ON_ANY)) continue;
                try {
                    method.setAccessible(true);
                    method.invoke(observer);
                } catch (ReflectiveOperationException e) {
                    throw new RuntimeException(e);
                }
            }
        }
    }
}
