/*
 * Callback that runs when the list's last row becomes visible. While the activity's hasMoreData
 * flag is set, it shows the loading_no_more toast and then clears the flag.
 */
package com.dorlavo.appleinvest.ui.activity;

import com.dorlavo.appleinvest.R;
import com.talraro.library.customview.androidpulltorefresh.OnLastItemVisibleListener;
import com.talraro.library.tools.ToastUtil;

class CommissionDetailNoMoreListener implements OnLastItemVisibleListener
{

    final CommissionDetailActivity commissionDetailActivity;

    CommissionDetailNoMoreListener(CommissionDetailActivity commissiondetailactivity)
    {
        commissionDetailActivity = commissiondetailactivity;
    }

    @Override
    public void onLastItemVisible()
    {
        if(commissionDetailActivity.hasMoreData)
        {
            ToastUtil.showToast(R.string.loading_no_more);
            // Clearing the flag means later scrolls to the bottom show no toast until the activity
            // sets the flag again.
            commissionDetailActivity.hasMoreData = false;
        }
    }
}
