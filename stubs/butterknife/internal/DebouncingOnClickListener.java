package butterknife.internal;

import android.view.View;

/** Stand-in for ButterKnife's DebouncingOnClickListener: one click per frame of each listener, handed to doClick (or its shrunk name a). */
public abstract class DebouncingOnClickListener implements View.OnClickListener {
    private boolean enabled = true;

    @Override
    public final void onClick(View view) {
        if (enabled) {
            enabled = false;
            view.post(() -> enabled = true);
            doClick(view);
        }
    }

    public void doClick(View view) {
        a(view);
    }

    public void a(View view) {
    }
}
