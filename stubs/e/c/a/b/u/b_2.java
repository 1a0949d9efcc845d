package e.c.a.b.u;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.ContextThemeWrapper;

import androidx.appcompat.app.AlertController;

/** Stand-in for material's MaterialAlertDialogBuilder: builds a platform AlertDialog from its parameters a. */
public class b_2 {
    public final AlertController.b_2 a;

    public b_2(Context context, int overlayTheme) {
        a = new AlertController.b_2(new ContextThemeWrapper(context, overlayTheme));
    }

    /** Sets the negative button (setNegativeButton). */
    public b_2 b(int textId, DialogInterface.OnClickListener listener) {
        a.negativeText = a.a.getText(textId);
        a.negativeListener = listener;
        return this;
    }

    /** Creates the dialog (create). */
    public AlertDialog a() {
        return new AlertDialog.Builder(a.a)
                .setMessage(a.h)
                .setPositiveButton(a.i, a.j)
                .setNegativeButton(a.negativeText, a.negativeListener)
                .create();
    }
}
