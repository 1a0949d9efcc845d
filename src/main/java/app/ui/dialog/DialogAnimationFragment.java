/*
 * A DialogFragment that, once its activity is created, sets the dialog window's animations to the
 * SlidingDialogAnimation style resource.
 */
package app.ui.dialog;

import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import com.pelvetix.apps.quickbarbell.R;

public class DialogAnimationFragment extends DialogFragment {

    @Override public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getDialog().getWindow().getAttributes().windowAnimations = R.style.SlidingDialogAnimation;
    }
}
