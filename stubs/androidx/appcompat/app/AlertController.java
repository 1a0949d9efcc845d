package androidx.appcompat.app;

import android.content.Context;
import android.content.DialogInterface;

/** Stand-in for appcompat's AlertController: only its parameter holder is used. */
public final class AlertController {
    /** The dialog's parameters: its context, message, and positive and negative buttons. */
    public static class AlertParams {
        public final Context mContext;
        public CharSequence mMessage;
        public CharSequence mPositiveButtonText;
        public DialogInterface.OnClickListener mPositiveButtonListener;
        public CharSequence mNegativeButtonText;
        public DialogInterface.OnClickListener mNegativeButtonListener;

        public AlertParams(Context context) {
            mContext = context;
        }
    }
}
