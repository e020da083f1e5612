/*
 * Binds each Income row: its title, a date formatted from seconds, and the amount with a plus
 * sign.
 */
package com.dorlavo.appleinvest.ui.activity;

import android.content.Context;

import com.dorlavo.appleinvest.R;
import com.dorlavo.appleinvest.model.bean.response.Income;
import com.talraro.library.adapter.BaseHolderAdapter;
import com.talraro.library.baseview.ViewHolderHelper;
import com.talraro.library.tools.DateFormatUtils;
import com.talraro.library.tools.FormatUtils;

import java.util.List;

class IncomeDetailAdapter extends BaseHolderAdapter<Income> {

    final IncomeDetailActivity activity;

    IncomeDetailAdapter(IncomeDetailActivity activity, Context context, List incomeList, int resource) {
        super(context, incomeList, resource);
        this.activity = activity;
    }

    @Override
    public void bindView(ViewHolderHelper holder, Income income, int position) {
        holder.setText2(R.id.tv_name, income.getTitle());
        // The date is in seconds; multiplying by 1000L converts it to milliseconds in long
        // arithmetic, so 1,500,000,000 becomes 1,500,000,000,000.
        holder.setText2(R.id.tv_time,
                DateFormatUtils.formatMillis(income.getDate() * 1000L, DateFormatUtils.dotDateTimeAmPmFormat));
        // The amount is divided by 100 before formatting, so 12345 is formatted from 123.45; every
        // row gets a "+" prefix.
        holder.setText2(R.id.tv_amount, "+" + FormatUtils.formatDouble(income.getAmount().doubleValue() / 100.0));
    }
}
