package androidx.appcompat.app;

import android.content.Context;
import android.content.DialogInterface;

/** Stand-in for appcompat's AlertController: only its parameter holder is used. */
public final class AlertController {
    /** The dialog's parameters (AlertParams): context a, message h, positive text i and listener j. */
    public static class b_2 {
        public final Context a;
        public CharSequence h;
        public CharSequence i;
        public DialogInterface.OnClickListener j;
        public CharSequence negativeText;
        public DialogInterface.OnClickListener negativeListener;

        public b_2(Context context) {
            a = context;
        }
    }
}
