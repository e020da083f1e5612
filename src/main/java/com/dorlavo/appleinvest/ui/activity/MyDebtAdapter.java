/*
 * Binds a MyDebt record to a row whose text views are reused for different fields, depending on
 * which radio button is checked in MyDebtActivity.rgDebt: investing, repaying or settled. The rate
 * text is built once before the switch. Amounts are divided by 100 before display, and dates are
 * multiplied by 1000 to get milliseconds.
 */
package com.dorlavo.appleinvest.ui.activity;

import android.content.Context;
import android.view.View;

import com.dorlavo.appleinvest.R;
import com.dorlavo.appleinvest.model.bean.response.MyDebt;
import com.dorlavo.appleinvest.tools.AppTools;
import com.talraro.library.adapter.BaseHolderAdapter;
import com.talraro.library.baseview.ViewHolderHelper;
import com.talraro.library.tools.DateFormatUtils;
import com.talraro.library.tools.FormatUtils;
import com.talraro.library.tools.IntentUtil;
import com.talraro.library.tools.ValueChecks;

import java.util.List;

class MyDebtAdapter extends BaseHolderAdapter<MyDebt> {

    private final MyDebtActivity activity;

    MyDebtAdapter(MyDebtActivity activity, Context context,
                  List<MyDebt> data, int layoutId) {
        super(context, data, layoutId);
        this.activity = activity;
    }

    @Override
    public void bindView(ViewHolderHelper helper, MyDebt item, int position) {
        helper.setText2(R.id.tv_title, item.getInvestname());
        // Hiding iv_status up front resets it on every bind; only the investing case and a
        // transferred repaying item show it again.
        IntentUtil.hide(helper.findView(R.id.iv_status));
        // For example, income 8.5 with raise 1.2 yields the pattern 8.5%+1.2% (digits as
        // formatDecimal renders them); without a positive raise only the first percentage is
        // shown.
        String percentNumber = (FormatUtils.formatDecimal(item.getIncome())) + "%";
        // 有加息的话
        if (ValueChecks.isNotEmpty(item.getRaise()) && item.getRaise() > 0.0) {
            percentNumber = percentNumber + "+" + FormatUtils.formatDecimal(item.getRaise()) + "%";
        }
        // The checked radio button is read on each bind, so every row takes the layout of the
        // currently selected tab; an id matching no case leaves the text views untouched.
        switch (activity.rgDebt.getCheckedRadioButtonId()) {
            case R.id.rbInvesting:
                IntentUtil.show(helper.findView(R.id.iv_status));
                helper.setText2(R.id.iv_status, activity.getStatus(item.getStatus()));
                // 投资日期
                helper.setText2(R.id.tv_date, FormatUtils.getFormattedString(R.string.debt_date_format, DateFormatUtils.formatMillis(item.getJoindate() * 1000L,
                        DateFormatUtils.dateFormat)));
                // 投资金额
                helper.setText2(R.id.tv_rmb, FormatUtils.formatDouble(item.getAmount() / 100d));
                helper.setText2(R.id.tv_rmb_title, "投资金额(元)");
                helper.setText2(R.id.tv_profit, percentNumber);
                helper.setText2(R.id.tv_profit_title, "年化利率");
                // getStringOrEmpty turns a null unit into an empty string; the unit 月 becomes 个月,
                // so a duration of 6 reads 6个月, and other units are appended unchanged.
                String unit = AppTools.getStringOrEmpty(item.getUnit());
                if (unit.equals("月")) {
                    unit = "个月";
                }
                helper.setText2(R.id.tv_months, item.getDuration() + unit);
                helper.setText2(R.id.tv_month_title, "投资期限");
                helper.setText2(R.id.tv_goal, item.getProcess() + "%");
                helper.setText2(R.id.tv_goal_title, "投资进度");
                // tv_affiliated is only used by the repaying case, so it is hidden here and in the
                // settled case.
                IntentUtil.hide(helper.findView(R.id.tv_affiliated));
                break;

            case R.id.rbRepaying:
                // Only items with istransfer 1 get the status image; otherwise iv_status stays
                // hidden from the reset above.
                if (item.getIstransfer() == 1) {
                    IntentUtil.show(helper.findView(R.id.iv_status));
                    helper.setImageResource2(R.id.iv_status, R.drawable.btn_zhuanrang);
                }
                // 投资日期
                helper.setText2(R.id.tv_date, FormatUtils.getFormattedString(R.string.debt_date_format, DateFormatUtils.formatMillis(item.getJoindate() * 1000L,
                        DateFormatUtils.dateFormat)));
                // 投资金额
                helper.setText2(R.id.tv_rmb, FormatUtils.formatDouble(item.getAmount() / 100d));
                helper.setText2(R.id.tv_rmb_title, "投资金额(元)");
                helper.setText2(R.id.tv_profit, percentNumber);
                helper.setText2(R.id.tv_profit_title, "年化利率");
                // Here tv_months holds the Dsbenxi amount and tv_goal holds the stage, reusing
                // views that carry duration and progress in the investing case.
                helper.setText2(R.id.tv_months, FormatUtils.formatDouble(item.getDsbenxi() / 100d));
                helper.setText2(R.id.tv_month_title, "待收本息(元)");
                helper.setText2(R.id.tv_goal, item.getStage());
                helper.setText2(R.id.tv_goal_title, "期数");
                IntentUtil.show(helper.findView(R.id.tv_affiliated));
                helper.setText2(R.id.tv_affiliated, FormatUtils.getFormattedString(R.string.daishoubenxi_pay_format, DateFormatUtils.formatMillis(item.getPaydate() * 1000L,
                        DateFormatUtils.dateFormat)));
                break;

            case R.id.rbSettled:
                // Settled rows show the quit date instead of the join date and never show the
                // rate; tv_profit carries the Dsbenxi value instead.
                helper.setText2(R.id.tv_date, FormatUtils.getFormattedString(R.string.debt_quit_date_format, DateFormatUtils.formatMillis(item.getQuitdate() * 1000L,
                        DateFormatUtils.dateFormat)));
                // 投资金额
                helper.setText2(R.id.tv_rmb, FormatUtils.formatDouble(item.getAmount() / 100d));
                helper.setText2(R.id.tv_rmb_title, "投资金额(元)");
                helper.setText2(R.id.tv_profit, FormatUtils.formatDouble(item.getDsbenxi() / 100d));
                helper.setText2(R.id.tv_profit_title, "转让价值(元)");
                helper.setText2(R.id.tv_months, item.getStage());
                helper.setText2(R.id.tv_month_title, "期数");
                // quitfee is divided by 100 like the other amounts, so 150 becomes 1.5 before
                // formatDouble.
                helper.setText2(R.id.tv_goal, FormatUtils.formatDouble(item.getQuitfee() / 100d));
                helper.setText2(R.id.tv_goal_title, "转让费用(元)");
                IntentUtil.hide(helper.findView(R.id.tv_affiliated));
                break;
            default:
                break;
        }
    }
}
