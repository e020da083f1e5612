/*
 * Dialog button handler that closes the dialog, finishes the demand join-in screen and posts a
 * Flag event on the default EventBus, whichever button was pressed.
 */
package com.dorlavo.appleinvest.ui.activity;

import android.content.DialogInterface;

import com.dorlavo.appleinvest.model.cache.Flag;

import de.greenrobot.event.EventBus;

class DemandJoinInExitDialogListener implements DialogInterface.OnClickListener {

    final DemandJoinInActivity activity;

    DemandJoinInExitDialogListener(DemandJoinInActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();

        activity.finish();
        EventBus.getDefault().post(new Flag());
    }

}
