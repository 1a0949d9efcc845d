package androidx.lifecycle;

/** Stand-in for androidx's ViewModel: kept for its owner until the owner is finished, then cleared. */
public abstract class ViewModel {
    /** Called once when the owner is gone for good. */
    public void onCleared() {
    }
}
