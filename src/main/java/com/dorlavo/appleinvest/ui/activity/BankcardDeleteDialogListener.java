/*
 * Handles the delete confirmation dialog: only the positive button calls
 * MyBankcardsActivity.deleteBankcard.
 */
package com.dorlavo.appleinvest.ui.activity;

import android.content.DialogInterface;

class BankcardDeleteDialogListener implements DialogInterface.OnClickListener {

    private final MyBankcardsActivity activity;

    BankcardDeleteDialogListener(MyBankcardsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (which) {
            case DialogInterface.BUTTON_POSITIVE:
                activity.deleteBankcard();
                break;

            default:
                break;
        }
        // Runs after either branch, so cancel closes the dialog too.
        dialog.dismiss();
    }
}
