package app.ui.dialog;

import android.os.Bundle;

import c.l.a.c_2;

import com.pelvetix.apps.quickbarbell.R;

public class DialogAnimationFragment extends c_2 {

    /**
     * Sets the window animation after the superclass call.
     */
    @Override public void X(Bundle savedInstanceState) {
        super.X(savedInstanceState);
        f0.getWindow().getAttributes().windowAnimations = R.style.SlidingDialogAnimation;
    }
}
