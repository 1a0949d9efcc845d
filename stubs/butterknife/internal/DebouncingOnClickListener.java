package butterknife.internal;

import android.view.View;

/** Stand-in for ButterKnife's DebouncingOnClickListener: one click per frame of each listener, handed to doClick. */
public abstract class DebouncingOnClickListener implements View.OnClickListener {
    /**
     * Per listener here; in ButterKnife this flag is static, so it allows one click per frame
     * across all listeners.
     */
    private boolean enabled = true;

    @Override
    public final void onClick(View view) {
        if (enabled) {
            enabled = false;
            view.post(() -> enabled = true);
            doClick(view);
        }
    }

    public abstract void doClick(View view);
}
