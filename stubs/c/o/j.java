package c.o;

import androidx.lifecycle.Lifecycle;

/** Stand-in for the shrunk LifecycleOwner: anything whose lifecycle others can follow. */
public interface j {
    Lifecycle getLifecycle();
}
