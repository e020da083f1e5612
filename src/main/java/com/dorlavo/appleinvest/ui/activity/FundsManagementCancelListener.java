/*
 * Dialog button handler for the funds management screen that only dismisses the dialog and changes
 * no activity state.
 */
package com.dorlavo.appleinvest.ui.activity;

import android.content.DialogInterface;

class FundsManagementCancelListener implements DialogInterface.OnClickListener {

    final FundsManagementActivity activity;

    FundsManagementCancelListener(FundsManagementActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

}
