/*
 * Closes the dialog, finishes the investment join-in screen and posts a Flag event on the default
 * EventBus, whichever button was pressed.
 */
package com.dorlavo.appleinvest.ui.activity;

import android.content.DialogInterface;

import com.dorlavo.appleinvest.model.cache.Flag;

import de.greenrobot.event.EventBus;

class InvestProjectJoinInExitDialogListener implements DialogInterface.OnClickListener {

    final InvestProjectJoinInActivity activity;

    InvestProjectJoinInExitDialogListener(InvestProjectJoinInActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();

        // The activity is finished before the event is posted.
        activity.finish();
        EventBus.getDefault().post(new Flag());
    }

}
