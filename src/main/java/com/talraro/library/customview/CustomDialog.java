/*
 * Builds AlertDialogs with an optional title, message, content view and up to two buttons, and
 * keeps the last one shown through the show overloads in a static field. Every overload ends in
 * the seven-argument show, which dismisses the shared dialog if it is still up and then calls
 * create. create shows the dialog first and only then replaces each button's click handling with a
 * ButtonClickListener. That listener forwards the click, with its button id, to the caller's
 * listener.
 */
package com.talraro.library.customview;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;

import com.talraro.library.R;

/**
 * Written from its callers: the shared button dialog, a message and/or
 * a content view (e.g. a password input) with up to two buttons. The callers name it also
 * DialogHelper, DialogHolder, AlertDialogUtil, DialogUtils, ConfirmDialog and
 * customview.DialogUtil; they are pointed here, which is why some members are other names of
 * the same dialog. The buttons hand the click to the caller's listener and do not close the
 * dialog themselves: every listener dismisses it, and a password dialog stays open on an empty
 * entry.
 */
public class CustomDialog {

    /**
     * Shared across all callers and contexts; only the seven-argument show writes it, create does
     * not.
     */
    private static AlertDialog dialog;

    /** The dialog last shown (null before the first). */
    public static AlertDialog getInstance() {
        return dialog;
    }

    public static AlertDialog getDialog() {
        return dialog;
    }

    /**
     * Shows view and/or message under title; a null text leaves that part out, so a null
     * negative gives a single button.
     */
    public static AlertDialog show(Context context, View view, String title, String message,
                                   String positive, String negative, DialogInterface.OnClickListener listener) {
        // At most one shared dialog is up at a time, because a showing one is closed before the
        // new one is built.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = create(context, view, title, message, positive, negative, listener, true);
        return dialog;
    }

    /**
     * Same dialog, the negative button's text given first.
     */
    public static AlertDialog showDialog(Context context, View view, String title, String message,
                                         String negative, String positive, DialogInterface.OnClickListener listener) {
        // Only reorders the two button texts into show's parameter order; everything else is the
        // same.
        return show(context, view, title, message, positive, negative, listener);
    }

    /** A message with one (positive) button. */
    public static AlertDialog show(Context context, String message, String button, DialogInterface.OnClickListener listener) {
        return show(context, null, null, message, button, null, listener);
    }

    /** A message with OK (positive) and Cancel (negative). */
    public static AlertDialog show(Context context, String message, DialogInterface.OnClickListener listener) {
        // Both texts come from the library's string resources, so the listener must check which to
        // tell OK from Cancel.
        return show(context, null, null, message, context.getString(R.string.dialog_lib_ok),
                context.getString(R.string.dialog_lib_cancel), listener);
    }

    /** Builds and shows the dialog without keeping it as the shared one (TipDialog uses it too). */
    static AlertDialog create(Context context, View view, String title, String message, String positive,
                              String negative, DialogInterface.OnClickListener listener, boolean cancelable) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        if (title != null) {
            builder.setTitle(title);
        }
        if (message != null) {
            builder.setMessage(message);
        }
        if (view != null) {
            // The callers inflate the content view once and show it again on every try.
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            builder.setView(view);
        }
        if (positive != null) {
            // A null handler here, replaced after show, because the builder's own button handling
            // closes the dialog on every click.
            builder.setPositiveButton(positive, null);
        }
        if (negative != null) {
            builder.setNegativeButton(negative, null);
        }
        builder.setCancelable(cancelable);
        // getButton returns the buttons only once the dialog has been created, which show does, so
        // the listeners can only be set after this line.
        AlertDialog alertDialog = builder.show();
        if (positive != null) {
            alertDialog.getButton(DialogInterface.BUTTON_POSITIVE)
                    .setOnClickListener(new ButtonClickListener(alertDialog, DialogInterface.BUTTON_POSITIVE, listener));
        }
        if (negative != null) {
            alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE)
                    .setOnClickListener(new ButtonClickListener(alertDialog, DialogInterface.BUTTON_NEGATIVE, listener));
        }
        return alertDialog;
    }

    private static class ButtonClickListener implements View.OnClickListener {
        private final DialogInterface dialog;
        private final int which;
        private final DialogInterface.OnClickListener listener;

        ButtonClickListener(DialogInterface dialog, int which, DialogInterface.OnClickListener listener) {
            this.dialog = dialog;
            this.which = which;
            this.listener = listener;
        }

        @Override
        public void onClick(View v) {
            // The listener receives the dialog and BUTTON_POSITIVE or BUTTON_NEGATIVE; nothing
            // here dismisses the dialog, so closing it is left to the listener.
            listener.onClick(dialog, which);
        }
    }
}
