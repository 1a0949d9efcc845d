package c.b.k;

import androidx.appcompat.widget.Toolbar;

/** Stand-in for the shrunk AppCompatActivity: a FragmentActivity whose action bar can be a Toolbar. */
public class h_2 extends c.l.a.e_2 {
    /** Sets the toolbar as the action bar (setSupportActionBar). */
    public void A0(Toolbar toolbar) {
        setActionBar(toolbar);
    }
}
