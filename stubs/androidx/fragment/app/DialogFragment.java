package androidx.fragment.app;

/** Stand-in for androidx's DialogFragment, on the platform's. */
public class DialogFragment extends android.app.DialogFragment {
}
