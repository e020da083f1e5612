/*
 * Handles the buttons of the trade-password dialog on the debt transfer buy screen. The positive
 * button trims the typed text into the activity's tradePassword and submits the investment. Every
 * button then hides the keyboard and dismisses the dialog.
 */
package com.dorlavo.appleinvest.ui.activity;

import android.content.DialogInterface;

import com.talraro.library.tools.InputMethodUtils;
import com.talraro.library.tools.ToastUtil;
import com.talraro.library.tools.ValueChecks;

class DebtTransferBuyDialogListener implements DialogInterface.OnClickListener
{
    final DebtTransferBuyActivity debtTransferBuyActivity;

    DebtTransferBuyDialogListener(DebtTransferBuyActivity debttransferbuyactivity)
    {
        debtTransferBuyActivity = debttransferbuyactivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        switch (which)
        {
            case DialogInterface.BUTTON_POSITIVE: // 确定
                debtTransferBuyActivity.tradePassword = debtTransferBuyActivity.passwordInput.getText().toString().trim();
                // An empty password shows a toast and returns early, so the dialog stays open for
                // another try.
                if (!ValueChecks.isNotEmpty(debtTransferBuyActivity.tradePassword))
                {
                    ToastUtil.showToast("密码不能为空！");
                    return;
                }
                debtTransferBuyActivity.submitInvest();
                // 提交后同样收起键盘并关闭对话框
            case DialogInterface.BUTTON_NEGATIVE: // 取消
            default:
                // This point is reached by fall-through from the positive case after submitting,
                // as well as by cancel and any other button.
                InputMethodUtils.hideKeyboard(debtTransferBuyActivity.dialogView, debtTransferBuyActivity.context);
                dialog.dismiss();
                break;
        }
    }
}
