/*
 * Binds a demand-record row whose look depends on the fragment's type. Type 3 adds a description,
 * and type 1 shows dates without time.
 */
package com.dorlavo.appleinvest.ui.fragment;

import android.content.Context;

import com.dorlavo.appleinvest.R;
import com.dorlavo.appleinvest.model.bean.response.DemandRecordResponse;
import com.talraro.library.adapter.BaseHolderAdapter;
import com.talraro.library.baseview.ViewHolderHelper;
import com.talraro.library.tools.DateFormatUtils;
import com.talraro.library.tools.FormatUtils;
import com.talraro.library.tools.IntentUtil;

import java.util.List;

class DemandRecordAdapter extends BaseHolderAdapter<DemandRecordResponse> {

    final DemandRecordFragment fragment;
    DemandRecordAdapter(DemandRecordFragment fragment, Context context, List items, int layoutId) {
        super(context, items,layoutId);
        this.fragment = fragment;
    }

    @Override
    public void bindView(ViewHolderHelper h, DemandRecordResponse item,
            int position) {
        // Other types hide the description explicitly, because a reused row may still show it.
        if(fragment.type == 3){
            IntentUtil.show(h.findView(R.id.tv_desc));
            h.setText2(R.id.tv_desc, item.getDes());
        }else{
            IntentUtil.hide(h.findView(R.id.tv_desc));
        }
        // joindate is in seconds, and the 1000L factor turns 1500000000 into the milliseconds
        // formatMillis expects. Type 1 gets a date-only format and every other type gets date and
        // time.
        h.setText2(R.id.tv_date, DateFormatUtils.formatMillis(
                item.getJoindate() * 1000l, 
                (fragment.type == 1)?DateFormatUtils.dotDateFormat:DateFormatUtils.dotDateTimeFormat));
        // The money value is divided by 100.0, so 2550 is formatted from 25.5.
        h.setText2(R.id.tv_money, FormatUtils.formatDouble(item.getMoney()/100.0));
    }    
}
