package c.l.a;

import androidx.fragment.app.Fragment;

/**
 * Stand-in for the shrunk FragmentTransaction: a replace with its four animations (enter b,
 * exit c_4, pop enter d, pop exit e_3), committed by c() or, allowing state loss, by d().
 */
public abstract class r {
    public int b;
    public int c_4;
    public int d;
    public int e_3;
    protected int containerId;
    protected Fragment fragment;
    protected String tag;

    /** Replaces the fragment in the container. */
    public r g(int containerId, Fragment fragment, String tag) {
        this.containerId = containerId;
        this.fragment = fragment;
        this.tag = tag;
        return this;
    }

    /** Commits. */
    public abstract int c();

    /** Commits, allowing the state to be lost. */
    public abstract int d();
}
