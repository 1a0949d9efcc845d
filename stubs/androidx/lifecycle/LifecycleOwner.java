package androidx.lifecycle;

/** Stand-in for androidx's LifecycleOwner: anything whose lifecycle others can follow. */
public interface LifecycleOwner {
    Lifecycle getLifecycle();
}
