/*
 * Binds one row of the project list: the name, a circular progress bar whose look depends on
 * status, the investment period, the total amount and the rate. Status 1 animates the bar to the
 * project's progress, status 0 shows a coming-soon style, and every other status shows a sold
 * style. The period label is built from the duration and the unit, with the month unit replaced by
 * its longer form.
 */
package com.dorlavo.appleinvest.ui.fragment;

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

class InvestmentProjectAdapter extends BaseHolderAdapter<InvestmentProject> {
	final InvestmentProjectListFragment listFragment;
	
	InvestmentProjectAdapter(InvestmentProjectListFragment fragment, Context context, List<InvestmentProject> items, int layoutId) {
		super(context, items, layoutId);
		this.listFragment = fragment;
	}
	
	@Override
	public void bindView(ViewHolderHelper helper, InvestmentProject project, int position) {
		
		helper.setText2(R.id.project_name, project.getInvestname());
		// The tag is reset to "222" on every bind and set to "111" only for status 1, so a
		// recycled bar never keeps the marker from an earlier project.
		helper.getView(R.id.rate_progress_bar, RateTextCircularProgressBar.class).setTag("222");
		switch (project.getStatus()) {
		case 1:
			helper.getView(R.id.rate_progress_bar, RateTextCircularProgressBar.class).setTag("111");
			helper.getView(R.id.rate_progress_bar, RateTextCircularProgressBar.class).setProgressWithAnimatorNotText(project.getProcess());
			break;
		case 0:
			helper.getView(R.id.rate_progress_bar, RateTextCircularProgressBar.class).setStyle(2, "即将开始");
			break;
		default:
			helper.getView(R.id.rate_progress_bar, RateTextCircularProgressBar.class).setStyle(2, "已售馨");
			break;
		}
		IntentUtil.hide(helper.findView(R.id.iv_home_card_head_line));
		
		String unit = AppTools.getStringOrEmpty(project.getUnit());
		String periodText = unit;
		// The month unit is shown as its longer form; any other unit is shown as returned.
		// The unit is checked through the empty-string guard above.
		if (unit.equals("月")) {
			periodText = "个月";
		}
		// For example, unit "月" and duration 6 fill the template with 6 and "个月".
		periodText = FormatUtils.getFormattedString(R.string.project_prj_invest_time, new Object[] {project.getDuration(), periodText});
		IntentUtil.colorizePrice(helper.getView(R.id.investment_period, TextView.class), periodText);
		// Total is divided by 100.0 before formatting, e.g. 500000 becomes 5000.0.
		helper.setText2(R.id.investment_amount, FormatUtils.getFormattedString(R.string.project_prj_amount_str1, new Object[] {FormatUtils.formatDouble(project.getTotal() / 100.0D)}));
		helper.setText2(R.id.tv_home_prj_rate, FormatUtils.roundToTwoDecimals(project.getIncome()));
	}
}
