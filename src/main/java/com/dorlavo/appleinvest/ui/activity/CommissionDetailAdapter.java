/*
 * Binds one commission record per list row: the title as given, the timestamp as a dot-separated
 * date and time, and the amount in currency units with a plus sign on gains. The activity is kept
 * next to the context and list passed to the base adapter.
 */
package com.dorlavo.appleinvest.ui.activity;

import android.content.Context;

import com.dorlavo.appleinvest.R;
import com.dorlavo.appleinvest.model.bean.response.CommissionDetail;
import com.talraro.library.adapter.BaseHolderAdapter;
import com.talraro.library.baseview.ViewHolderHelper;
import com.talraro.library.tools.DateFormatUtils;
import com.talraro.library.tools.FormatUtils;

import java.util.List;

class CommissionDetailAdapter extends BaseHolderAdapter<CommissionDetail> {
    final CommissionDetailActivity activity;

    CommissionDetailAdapter(CommissionDetailActivity activity, Context context, List<CommissionDetail> list, int layoutId) {
        super(context, list, layoutId);
        this.activity = activity;
    }

    @Override
    public void bindView(ViewHolderHelper helper, CommissionDetail item, int position) {
        helper.setText2(R.id.tv_name, item.getTitle());
        // the date is delivered in seconds
        helper.setText2(R.id.tv_time, DateFormatUtils.formatMillis(item.getDate() * 1000, DateFormatUtils.dotDateTimeFormat));
        // amounts are delivered in cents
        if (item.getAmount() > 0.0d) {
            helper.setText2(R.id.tv_money, "+" + FormatUtils.formatDouble(item.getAmount() / 100.0d));
        } else {
            helper.setText2(R.id.tv_money, FormatUtils.formatDouble(item.getAmount() / 100.0d));
        }
    }
}
