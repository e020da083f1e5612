/*
 * Binds each InvestmentProject into a list row: its name, a circular progress badge chosen by
 * status, a highlighted duration with its unit, the total amount and the rate.
 */
package com.dorlavo.appleinvest.ui.activity;

import android.content.Context;
import android.widget.TextView;

import com.dorlavo.appleinvest.R;
import com.dorlavo.appleinvest.model.bean.response.InvestmentProject;
import com.dorlavo.appleinvest.tools.AppTools;
import com.talraro.library.adapter.BaseHolderAdapter;
import com.talraro.library.baseview.ViewHolderHelper;
import com.talraro.library.customview.RateTextCircularProgressBar;
import com.talraro.library.tools.FormatUtils;
import com.talraro.library.tools.IntentUtil;

import java.util.List;

/*
 * 投资项目列表adapter
 */
class InvestmentProjectListAdapter extends BaseHolderAdapter<InvestmentProject> {

    final InvestmentProjectListActivity activity;

    InvestmentProjectListAdapter(InvestmentProjectListActivity activity, Context context, List investmentProjectList, int resource) {
        super(context, investmentProjectList, resource);
        this.activity = activity;
    }

    @Override
    public void bindView(ViewHolderHelper holder, InvestmentProject investmentProject, int position) {
        holder.setText2(R.id.tv_investment_name, investmentProject.getInvestname());

        // Statuses 0, 2, 3 and 9 each get a fixed style and label; any other status, including 1,
        // shows the animated progress from getProcess with no text.
        switch (investmentProject.getStatus()) {
            case 0:
                holder.getView(R.id.tc_progress, RateTextCircularProgressBar.class).setStyle(2, "即将开始");
                break;

            // Statuses 2 and 3 share style 1 and differ only in their label.
            case 2:
                holder.getView(R.id.tc_progress, RateTextCircularProgressBar.class).setStyle(1, "满标");
                break;

            case 3:
                holder.getView(R.id.tc_progress, RateTextCircularProgressBar.class).setStyle(1, "结标");
                break;

            case 9:
                holder.getView(R.id.tc_progress, RateTextCircularProgressBar.class).setStyle(0, "还款中");
                break;

            default:
                holder.getView(R.id.tc_progress, RateTextCircularProgressBar.class).setProgressWithAnimatorNotText(investmentProject.getProcess());
                break;
        }

        // 设置存期
        IntentUtil.invisible(holder.findView(R.id.tv_invest_arctic_word));
        String unit = AppTools.getStringOrEmpty(investmentProject.getUnit());
        // Compares against the defaulted unit, so a missing unit keeps the empty text.
        if ("月".equals(unit)) {
            // Only the exact unit "月" is rewritten to "个月"; every other unit is passed through
            // unchanged.
            unit = "个月";
        }

        // Duration and unit fill the arctic_unit template, so duration 6 with "月" is formatted
        // from 6 and "个月"; colorizePrice then styles the result in the TextView.
        String durationAndUnit = FormatUtils.getFormattedString(R.string.arctic_unit, investmentProject.getDuration(), unit);
        IntentUtil.colorizePrice(holder.getView(R.id.tv_investment_arctic, TextView.class), durationAndUnit);

        // The total is divided by 100 before formatting, so 500000 is formatted from 5000.0.
        holder.setText2(R.id.tv_investment_amount, FormatUtils.getFormattedString(R.string.earning_amount,
                FormatUtils.formatDouble(investmentProject.getTotal() / 100.0)));
        // The rate goes to formatDecimal as received, without scaling.
        holder.setText2(R.id.tv_investment_rate, FormatUtils.formatDecimal(investmentProject.getIncome()));
    }

}
