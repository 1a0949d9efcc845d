package androidx.fragment.app;

/** Stand-in for androidx's BackStackRecord: a transaction run on the platform fragment manager. */
public class BackStackRecord extends FragmentTransaction {
    private final FragmentManager manager;

    public BackStackRecord(FragmentManager manager) {
        this.manager = manager;
    }

    private android.app.FragmentTransaction build() {
        android.app.FragmentTransaction transaction = manager.manager.beginTransaction();
        transaction.setCustomAnimations(mEnterAnim, mExitAnim, mPopEnterAnim, mPopExitAnim);
        transaction.replace(containerId, fragment, tag);
        return transaction;
    }

    @Override
    public int commit() {
        return build().commit();
    }

    @Override
    public int commitAllowingStateLoss() {
        return build().commitAllowingStateLoss();
    }
}
