/*
 * Callback that runs when the debt transfer list's last row becomes visible. While the activity's
 * noMoreData flag is set, it shows the loading_no_more toast once and then clears the flag.
 */
package com.dorlavo.appleinvest.ui.activity;

import com.dorlavo.appleinvest.R;
import com.talraro.library.customview.androidpulltorefresh.OnLastItemVisibleListener;
import com.talraro.library.tools.ToastUtil;

class DebtTransferListNoMoreListener implements OnLastItemVisibleListener
{
    final DebtTransferListActivity debtTransferListActivity;

    DebtTransferListNoMoreListener(DebtTransferListActivity debttransferlistactivity)
    {
        debtTransferListActivity = debttransferlistactivity;
    }

    @Override
    public void onLastItemVisible()
    {
        if (debtTransferListActivity.noMoreData)
        {
            ToastUtil.showToast(R.string.loading_no_more);
            // Clearing the flag means later scrolls to the bottom show no toast until the activity
            // sets the flag again.
            debtTransferListActivity.noMoreData = false;
        }
    }
}
