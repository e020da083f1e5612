/*
 * Bottom-sheet dialog that builds its content view, hands its three buttons to MyBankcardsActivity
 * and makes that activity the click listener for each, so all button handling lives in the
 * activity.
 */
package com.dorlavo.appleinvest.ui.activity;

import android.content.Context;
import android.view.View;
import android.widget.Button;

import com.dorlavo.appleinvest.R;
import com.talraro.library.customview.BottomSheetDialog;

class BankcardActionDialog extends BottomSheetDialog {

    private final MyBankcardsActivity activity;

    BankcardActionDialog(MyBankcardsActivity activity, Context context, int theme) {
        super(context, theme);
        this.activity = activity;
    }

    @Override
    public void initContentView(View contentView) {
        // The buttons are stored on the activity's fields, so the activity can only use them after
        // initContentView has run.
        activity.firstButton = (Button) contentView.findViewById(R.id.b_action);
        activity.secondButton = (Button) contentView
                .findViewById(R.id.b_action2);
        activity.thirdButton = (Button) contentView.findViewById(R.id.b_cancel);
        activity.firstButton.setOnClickListener(activity);
        activity.secondButton.setOnClickListener(activity);
        activity.thirdButton.setOnClickListener(activity);
    }
}
