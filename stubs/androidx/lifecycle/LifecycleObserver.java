package androidx.lifecycle;

/** Stand-in for androidx's LifecycleObserver: its methods marked with OnLifecycleEvent are called on each event. */
public interface LifecycleObserver {
}
