package androidx.fragment.app;

/** Stand-in for androidx's FragmentManager: the activity's platform fragment manager. */
public class FragmentManager {
    public final android.app.FragmentManager manager;

    public FragmentManager(android.app.FragmentManager manager) {
        this.manager = manager;
    }
}
