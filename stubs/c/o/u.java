package c.o;

/** Stand-in for the shrunk ViewModel: kept for its owner until the owner is finished, then cleared. */
public abstract class u {
    /** Called once when the owner is gone for good (onCleared). */
    public void s0() {
    }
}
