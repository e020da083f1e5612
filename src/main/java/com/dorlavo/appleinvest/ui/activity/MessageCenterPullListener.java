/*
 * When the last message row becomes visible while MessageCenterActivity.noMoreData is set, shows
 * the no-more-data toast and clears the flag. One toast appears each time the flag is raised.
 */
package com.dorlavo.appleinvest.ui.activity;

import com.dorlavo.appleinvest.R;
import com.talraro.library.customview.androidpulltorefresh.OnLastItemVisibleListener;
import com.talraro.library.tools.ToastUtil;

class MessageCenterPullListener implements
        OnLastItemVisibleListener {
    private final MessageCenterActivity activity;

    MessageCenterPullListener(MessageCenterActivity activity) {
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
