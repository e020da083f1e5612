/*
 * Binds one DebtTransfer to a list row, filling the name, income rate, remaining periods and price
 * views through the ViewHolderHelper.
 */
package com.dorlavo.appleinvest.ui.activity;

import android.content.Context;
import android.widget.TextView;

import com.dorlavo.appleinvest.R;
import com.dorlavo.appleinvest.model.bean.response.DebtTransfer;
import com.talraro.library.adapter.BaseHolderAdapter;
import com.talraro.library.baseview.ViewHolderHelper;
import com.talraro.library.tools.FormatUtils;
import com.talraro.library.tools.IntentUtil;

import java.util.List;

class DebtTransferListAdapter extends BaseHolderAdapter<DebtTransfer>
{
    final DebtTransferListActivity debtTransferListActivity;

    DebtTransferListAdapter(DebtTransferListActivity debttransferlistactivity, Context context, List<DebtTransfer> list, int id)
    {
        super(context, list, id);
        debtTransferListActivity = debttransferlistactivity;
    }

    @Override
    public void bindView(ViewHolderHelper helper, DebtTransfer debtTransfer, int position)
    {
        helper.setText2(R.id.tv_invest_name, debtTransfer.getInvestname());
        // The income is rounded to two decimals before display.
        helper.setText2(R.id.tv_expect_income_rate, FormatUtils.roundToTwoDecimals(debtTransfer.getIncome()));
        // The unpay count gets the 期 suffix and goes to colorizePrice instead of setText2.
        String unpay = debtTransfer.getUnpay() + "期";
        IntentUtil.colorizePrice(helper.getView(R.id.tv_debt_transfer_unpay, TextView.class), unpay);
        // The price is treated as hundredths: a stored 123456 becomes 1234.56 before formatDouble
        // formats it.
        helper.setText2(R.id.tv_debt_price , FormatUtils.formatDouble(debtTransfer.getPrice() / 100.00));
    }
}
