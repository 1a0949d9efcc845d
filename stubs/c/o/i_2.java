package c.o;

/** Stand-in for the shrunk LifecycleObserver: its methods marked with OnLifecycleEvent are called on each event. */
public interface i_2 {
}
