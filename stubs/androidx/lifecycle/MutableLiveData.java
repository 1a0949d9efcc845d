package androidx.lifecycle;

/** Stand-in for androidx's MutableLiveData under its real name. */
public class MutableLiveData<T> extends c.o.o<T> {
}
