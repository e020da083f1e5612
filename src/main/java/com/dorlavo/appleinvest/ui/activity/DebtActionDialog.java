/*
 * Bottom-sheet dialog whose content-view setup stores its action and cancel buttons on
 * MyDebtActivity and registers the activity as their click listener.
 */
package com.dorlavo.appleinvest.ui.activity;

import android.content.Context;
import android.view.View;
import android.widget.Button;

import com.dorlavo.appleinvest.R;
import com.talraro.library.customview.BottomSheetDialog;

class DebtActionDialog extends BottomSheetDialog {

    private final MyDebtActivity activity;

    DebtActionDialog(MyDebtActivity activity, Context context, int theme) {
        super(context, theme);
        this.activity = activity;
    }

    @Override
    public void initContentView(View contentView) {
        // b_debt_action goes into secondButton and b_cancel into firstButton, so the activity's
        // click handling must compare against these fields in that pairing.
        activity.secondButton = (Button) contentView
                .findViewById(R.id.b_debt_action);
        activity.firstButton = (Button) contentView.findViewById(R.id.b_cancel);
        activity.secondButton.setOnClickListener(activity);
        activity.firstButton.setOnClickListener(activity);
    }
}
