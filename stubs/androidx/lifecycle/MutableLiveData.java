package androidx.lifecycle;

/** Stand-in for androidx's MutableLiveData: a LiveData whose value anyone may set. */
public class MutableLiveData<T> extends LiveData<T> {
    /** Sets the value. */
    public void setValue(T value) {
        super.setValue(value);
    }
}
