package c.l.a;

import android.app.FragmentManager;

/** Stand-in for the shrunk FragmentManagerImpl: the activity's platform fragment manager. */
public class k {
    public final FragmentManager manager;

    public k(FragmentManager manager) {
        this.manager = manager;
    }
}
