package androidx.appcompat.app;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;

/** Stand-in for androidx's AppCompatActivity: a FragmentActivity whose action bar can be a Toolbar. */
public class AppCompatActivity extends FragmentActivity {
    /** Sets the toolbar as the action bar. */
    public void setSupportActionBar(Toolbar toolbar) {
        setActionBar(toolbar);
    }
}
