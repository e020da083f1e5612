/*
 * Shows the no-more-data toast when the last debt row appears while MyDebtActivity.noMoreData is
 * set, then clears the flag so the toast shows only once.
 */
package com.dorlavo.appleinvest.ui.activity;

import com.dorlavo.appleinvest.R;
import com.talraro.library.customview.androidpulltorefresh.OnLastItemVisibleListener;
import com.talraro.library.tools.ToastUtil;

class DebtPullListener implements OnLastItemVisibleListener {
    private final MyDebtActivity activity;

    DebtPullListener(MyDebtActivity activity) {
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
