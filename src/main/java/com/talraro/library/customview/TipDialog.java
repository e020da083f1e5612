/*
 * Builds a tip through CustomDialog.create from the message, the library's OK and Cancel strings
 * and the caller's listener, and returns the dialog it makes. currentCode is static state that
 * only callers read and reset.
 */
package com.talraro.library.customview;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.talraro.library.R;

/**
 * Written from its callers: a tip with OK (positive) and Cancel
 * (negative). currentCode is the error code a tip is showing for; AppTools shows a tip only for a
 * higher code and the tip's listener sets it back to 0, so only a button closes the tip.
 */
public class TipDialog {

    public static int currentCode;

    /**
     * The context must resolve the library's string resources; the single listener is handed to
     * CustomDialog for both buttons.
     */
    public static AlertDialog show(Context context, String message, DialogInterface.OnClickListener listener) {
        return CustomDialog.create(context, null, null, message, context.getString(R.string.dialog_lib_ok),
                context.getString(R.string.dialog_lib_cancel), listener, false);
    }
}
