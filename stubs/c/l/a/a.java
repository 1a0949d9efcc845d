package c.l.a;

import android.app.FragmentTransaction;

/** Stand-in for the shrunk BackStackRecord: a transaction run on the platform fragment manager. */
public class a extends r {
    private final k manager;

    public a(k manager) {
        this.manager = manager;
    }

    private FragmentTransaction build() {
        FragmentTransaction transaction = manager.manager.beginTransaction();
        transaction.setCustomAnimations(b, c_4, d, e_3);
        transaction.replace(containerId, fragment, tag);
        return transaction;
    }

    @Override
    public int c() {
        return build().commit();
    }

    @Override
    public int d() {
        return build().commitAllowingStateLoss();
    }
}
