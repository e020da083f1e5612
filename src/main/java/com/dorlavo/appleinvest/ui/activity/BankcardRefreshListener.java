/*
 * Pull-to-refresh handler for the bank card list. It stamps the refresh header with the current
 * time and reloads the cards through MyBankcardsActivity.initData, with no page counter involved.
 */
package com.dorlavo.appleinvest.ui.activity;

import android.text.format.DateUtils;
import android.widget.ListView;

import com.dorlavo.appleinvest.App;
import com.talraro.library.customview.androidpulltorefresh.PullToRefreshBase;
import com.talraro.library.customview.androidpulltorefresh.OnRefreshListener;

class BankcardRefreshListener implements
        OnRefreshListener<ListView> {

    private final MyBankcardsActivity activity;

    BankcardRefreshListener(MyBankcardsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(
            PullToRefreshBase<ListView> refreshView) {
        // The label combines an abbreviated date and the clock time, formatted for the device
        // locale.
        String label = DateUtils.formatDateTime(App.getAppContext(),
                System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME
                        | DateUtils.FORMAT_SHOW_DATE
                        | DateUtils.FORMAT_ABBREV_ALL);

        refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
        activity.initData();
    }
}
