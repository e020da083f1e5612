/*
 * Handles the investment trade-password dialog: the positive button reads and trims passwordInput,
 * then submits the investment, while any other button only hides the keyboard and closes the
 * dialog.
 */
package com.dorlavo.appleinvest.ui.activity;

import android.content.DialogInterface;

import com.talraro.library.tools.InputMethodUtils;
import com.talraro.library.tools.ToastUtil;
import com.talraro.library.tools.ValueChecks;

class InvestProjectJoinInPasswordDialogListener implements DialogInterface.OnClickListener {

    final InvestProjectJoinInActivity activity;

    InvestProjectJoinInPasswordDialogListener(InvestProjectJoinInActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (which) {
            case DialogInterface.BUTTON_POSITIVE:
                // Trimming means a password of only spaces counts as empty and is rejected.
                activity.tradePassword = activity.passwordInput.getText().toString().trim();
                if (!ValueChecks.isNotEmpty(activity.tradePassword)) {
                    ToastUtil.showToast("密码不能为空！");
                    // Breaking here skips the hide and dismiss steps, keeping the dialog open for
                    // another entry.
                    break;
                }
                activity.submitInvest();
                // 提交后继续收起键盘并关闭对话框
            default:
                InputMethodUtils.hideKeyboard(activity.dialogView, activity.context);
                dialog.dismiss();
                break;
        }
    }

}
