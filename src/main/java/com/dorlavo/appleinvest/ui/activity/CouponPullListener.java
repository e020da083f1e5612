/*
 * When the last coupon row is shown while the activity's noMoreData flag is set, shows the
 * no-more-data toast and clears the flag. The toast therefore appears once each time the flag is
 * set.
 */
package com.dorlavo.appleinvest.ui.activity;

import com.dorlavo.appleinvest.R;
import com.talraro.library.customview.androidpulltorefresh.OnLastItemVisibleListener;
import com.talraro.library.tools.ToastUtil;

class CouponPullListener implements OnLastItemVisibleListener {
    private final MyCouponsActivity activity;

    CouponPullListener(MyCouponsActivity activity) {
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
