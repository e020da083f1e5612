/*
 * Shows a one-shot "no more data" toast when the last record row becomes visible after the
 * activity's allLoaded flag has been set.
 */
package com.dorlavo.appleinvest.ui.activity;

import com.dorlavo.appleinvest.R;
import com.talraro.library.customview.androidpulltorefresh.OnLastItemVisibleListener;
import com.talraro.library.tools.ToastUtil;

class DemandJoinInRecordPullUpListener implements OnLastItemVisibleListener {

    final DemandJoinInRecordActivity activity;

    DemandJoinInRecordPullUpListener(DemandJoinInRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLastItemVisible() {
        if (activity.allLoaded) {
            // The toast needs more than 10 records; with 8 records the flag is still cleared, but
            // silently.
            if (activity.records.size() > 10) {
                ToastUtil.showToast(R.string.no_more_data);
            }
            activity.allLoaded = false;
        }
    }
}
