/*
 * Another funds management dialog handler that dismisses the dialog on any button and changes no
 * activity state.
 */
package com.dorlavo.appleinvest.ui.activity;

import android.content.DialogInterface;

class FundsManagementDismissListener implements DialogInterface.OnClickListener {

    final FundsManagementActivity activity;

    FundsManagementDismissListener(FundsManagementActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();

    }

}
