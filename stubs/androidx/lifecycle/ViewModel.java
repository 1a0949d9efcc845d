package androidx.lifecycle;

/** Stand-in for androidx's ViewModel under its real name. */
public abstract class ViewModel extends c.o.u {
}
