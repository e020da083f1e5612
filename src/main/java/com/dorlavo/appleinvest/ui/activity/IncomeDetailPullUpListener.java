/*
 * When the last income row becomes visible after hasLoadedPage is set, shows a "no more data"
 * toast once and clears the flag, so scrolling again stays quiet until the flag is set anew.
 */
package com.dorlavo.appleinvest.ui.activity;

import com.dorlavo.appleinvest.R;
import com.talraro.library.customview.androidpulltorefresh.OnLastItemVisibleListener;
import com.talraro.library.tools.ToastUtil;

class IncomeDetailPullUpListener implements OnLastItemVisibleListener {
    final IncomeDetailActivity activity;

    IncomeDetailPullUpListener(IncomeDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLastItemVisible() {
        if (activity.hasLoadedPage) {
            ToastUtil.showToast(R.string.no_more_data);
            activity.hasLoadedPage = false;
        }
    }
}
