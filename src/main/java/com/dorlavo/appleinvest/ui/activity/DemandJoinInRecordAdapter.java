/*
 * Binds each Person of the join-in record list to a row showing its rank, user name, join date and
 * money.
 */
package com.dorlavo.appleinvest.ui.activity;

import android.content.Context;

import com.dorlavo.appleinvest.R;
import com.dorlavo.appleinvest.model.bean.response.Person;
import com.talraro.library.adapter.BaseHolderAdapter;
import com.talraro.library.baseview.ViewHolderHelper;

import java.util.List;

class DemandJoinInRecordAdapter extends BaseHolderAdapter<Person> {

    final DemandJoinInRecordActivity activity;

    DemandJoinInRecordAdapter(DemandJoinInRecordActivity activity, Context context, List listdata, int resource) {
        super(context, listdata, resource);
        this.activity = activity;
    }

    @Override
    public void bindView(ViewHolderHelper helper, Person data, int position) {
        // Positions start at 0, so the first row shows "1"; the empty-string prefix turns the int
        // into text.
        helper.setText2(R.id.tv_number, "" + (position + 1));
        helper.setText2(R.id.tv_name, data.getUsername());
        helper.setText2(R.id.tv_time, data.getJoindate());
        // Money is shown as received, after a ¥ sign and with no scaling, unlike the income rows
        // that divide by 100.
        helper.setText2(R.id.tv_amount, "¥" + data.getMoney());
    }
}
