/*
 * When the last project row becomes visible after noMoreData is set, shows a "no more data" toast
 * and clears the flag, so the toast appears once each time the flag is raised.
 */
package com.dorlavo.appleinvest.ui.activity;

import com.dorlavo.appleinvest.R;
import com.talraro.library.customview.androidpulltorefresh.OnLastItemVisibleListener;
import com.talraro.library.tools.ToastUtil;

/*
 * 投资项目列表滑动监听器
 */
class InvestmentProjectListPullUpListener implements OnLastItemVisibleListener {

    final InvestmentProjectListActivity activity;

    InvestmentProjectListPullUpListener(InvestmentProjectListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLastItemVisible() {
        if (activity.noMoreData) {
            ToastUtil.showToast(R.string.no_more_data);
            activity.noMoreData = false;
        }
    }
}
