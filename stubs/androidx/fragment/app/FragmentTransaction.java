package androidx.fragment.app;

/**
 * Stand-in for androidx's FragmentTransaction: a replace with its four animations, committed by
 * commit() or, allowing state loss, by commitAllowingStateLoss().
 */
public abstract class FragmentTransaction {
    public int mEnterAnim;
    public int mExitAnim;
    public int mPopEnterAnim;
    public int mPopExitAnim;
    protected int containerId;
    protected Fragment fragment;
    protected String tag;

    /** Replaces the fragment in the container. */
    public FragmentTransaction replace(int containerId, Fragment fragment, String tag) {
        // Keeps only the last replace; androidx queues each operation.
        this.containerId = containerId;
        this.fragment = fragment;
        this.tag = tag;
        return this;
    }

    /** Commits. */
    public abstract int commit();

    /** Commits, allowing the state to be lost. */
    public abstract int commitAllowingStateLoss();
}
