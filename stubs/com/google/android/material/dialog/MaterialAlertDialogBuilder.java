package com.google.android.material.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.ContextThemeWrapper;

import androidx.appcompat.app.AlertController;

/** Stand-in for material's MaterialAlertDialogBuilder: builds a platform AlertDialog from its parameters P. */
public class MaterialAlertDialogBuilder {
    public final AlertController.AlertParams P;

    public MaterialAlertDialogBuilder(Context context, int overlayTheme) {
        P = new AlertController.AlertParams(new ContextThemeWrapper(context, overlayTheme));
    }

    public MaterialAlertDialogBuilder setNegativeButton(int textId, DialogInterface.OnClickListener listener) {
        P.mNegativeButtonText = P.mContext.getText(textId);
        P.mNegativeButtonListener = listener;
        return this;
    }

    public AlertDialog create() {
        return new AlertDialog.Builder(P.mContext)
                .setMessage(P.mMessage)
                .setPositiveButton(P.mPositiveButtonText, P.mPositiveButtonListener)
                .setNegativeButton(P.mNegativeButtonText, P.mNegativeButtonListener)
                .create();
    }
}
