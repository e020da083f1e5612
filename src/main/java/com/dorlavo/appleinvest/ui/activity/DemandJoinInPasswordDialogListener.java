/*
 * Handles the trade-password dialog for the demand join-in screen: the positive button reads and
 * trims the password, then submits the join, while any other button only hides the keyboard and
 * closes the dialog.
 */
package com.dorlavo.appleinvest.ui.activity;

import android.content.DialogInterface;

import com.talraro.library.tools.InputMethodUtils;
import com.talraro.library.tools.ToastUtil;
import com.talraro.library.tools.ValueChecks;

class DemandJoinInPasswordDialogListener implements DialogInterface.OnClickListener {

    final DemandJoinInActivity activity;

    DemandJoinInPasswordDialogListener(DemandJoinInActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (which) {
            case DialogInterface.BUTTON_POSITIVE:
                // Trimming makes an entry of only spaces count as empty, so it is rejected below.
                activity.tradePassword = activity.etPassword.getText().toString().trim();
                if (!ValueChecks.isNotEmpty(activity.tradePassword)) {
                    ToastUtil.showToast("密码不能为空！");
                    // Breaking here skips hiding the keyboard and dismissing, so the dialog stays
                    // open for another try.
                    break;
                }
                activity.submitJoin();
                // 提交后继续收起键盘并关闭对话框
            default:
                InputMethodUtils.hideKeyboard(activity.dialogView, activity.context);
                dialog.dismiss();
                break;
        }
    }

}
