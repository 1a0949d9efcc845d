/*
 * A DragCallback that only stores a locked flag fixed at construction.
 */
package app.xml;

import com.google.android.material.appbar.AppBarLayout;

public final class LockableBehavior extends AppBarLayout.Behavior.DragCallback {
    public final boolean locked;

    public LockableBehavior(boolean locked) { this.locked = locked; }
}
