/*
 * Binds each debt-transfer row: the buy button state chosen by isbuy, the name, the rate, the
 * unpaid period count and the price scaled down by 100.
 */
package com.dorlavo.appleinvest.ui.fragment;

import android.content.Context;
import android.widget.TextView;

import com.dorlavo.appleinvest.R;
import com.dorlavo.appleinvest.model.bean.response.DebtTransfer;
import com.talraro.library.adapter.BaseHolderAdapter;
import com.talraro.library.baseview.ViewHolderHelper;
import com.talraro.library.tools.FormatUtils;
import com.talraro.library.tools.IntentUtil;

import java.util.List;

class DebtTransferAdapter extends BaseHolderAdapter<DebtTransfer> {
    final DebtTransferListFragment fragment;
    DebtTransferAdapter(DebtTransferListFragment fragment, Context context, List items,
            int layoutId) {
        super(context, items, layoutId);
        this.fragment = fragment;
    }

    @Override
    public void bindView(ViewHolderHelper h, DebtTransfer item, int position) {
        // An isbuy of 0 enables the button with "我要投资"; any other value disables it with "已转让".
        // Both branches set state and label because a reused row may carry the other one.
        if(item.getIsbuy() == 0){
            h.getView(R.id.btn_go_buy, TextView.class).setEnabled(true);
            h.setText2(R.id.btn_go_buy, "我要投资");
        }else{
            h.getView(R.id.btn_go_buy, TextView.class).setEnabled(false);
            h.setText2(R.id.btn_go_buy, "已转让");
        }
        h.setText2(R.id.tv_debt_content, item.getInvestname());
        h.setText2(R.id.tv_rate, FormatUtils.formatDecimal(item.getIncome()));
        String unit = "期";
        // The count goes before the unit, so an unpaid value of 3 gives "3期" for colorizePrice.
        unit = item.getUnpay() + unit;
        IntentUtil.colorizePrice(
                h.getView(R.id.tv_nh_income_unit,TextView.class), unit);
        // Price is divided by 100.0 before formatting, so 123456 is formatted from 1234.56.
        h.setText2(R.id.tv_value, FormatUtils.formatDouble(item.getPrice()/100.0));
        
    }
}
