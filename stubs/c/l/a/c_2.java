package c.l.a;

import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;

/** Stand-in for the shrunk DialogFragment, on the platform's: X is called once the dialog (f0) exists. */
public class c_2 extends DialogFragment {
    public Dialog f0;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        f0 = getDialog();
        X(savedInstanceState);
    }

    public void X(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }
}
