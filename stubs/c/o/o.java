package c.o;

import androidx.lifecycle.LiveData;

/** Stand-in for the shrunk MutableLiveData: a LiveData whose value anyone may set. */
public class o<T> extends LiveData<T> {
    /** Sets the value. */
    public void j(T value) {
        setValue(value);
    }
}
