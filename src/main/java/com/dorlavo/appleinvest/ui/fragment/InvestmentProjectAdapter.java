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

/**
 * Adapter for the project list page, showing a circular progress bar, term, amount and rate.
 */
class InvestmentProjectAdapter extends BaseHolderAdapter<InvestmentProject> {
	final InvestmentProjectListFragment listFragment;
	
	InvestmentProjectAdapter(InvestmentProjectListFragment paramInvestmentProjectListFragment, Context paramContext, List<InvestmentProject> paramList, int paramInt) {
		super(paramContext, paramList, paramInt);
		this.listFragment = paramInvestmentProjectListFragment;
	}
	
	@Override
	public void bindView(ViewHolderHelper paramViewHolderHelper, InvestmentProject paramInvestmentProject, int paramInt) {
		
		paramViewHolderHelper.setText2(R.id.project_name, paramInvestmentProject.getInvestname());
		// The tag is reset on every bind because rows are recycled; only status 1 sets a different
		// tag below.
		paramViewHolderHelper.getView(R.id.rate_progress_bar, RateTextCircularProgressBar.class).setTag("222");
		switch (paramInvestmentProject.getStatus()) {
		case 1:
			paramViewHolderHelper.getView(R.id.rate_progress_bar, RateTextCircularProgressBar.class).setTag("111");
			// Status 1 animates progress without text; 0 and every other status show a fixed
			// style-2 label instead.
			paramViewHolderHelper.getView(R.id.rate_progress_bar, RateTextCircularProgressBar.class).setProgressWithAnimatorNotText(paramInvestmentProject.getProcess());
			break;
		case 0:
			paramViewHolderHelper.getView(R.id.rate_progress_bar, RateTextCircularProgressBar.class).setStyle(2, "即将开始");
			break;
		default:
			paramViewHolderHelper.getView(R.id.rate_progress_bar, RateTextCircularProgressBar.class).setStyle(2, "已售馨");
			break;
		}
		IntentUtil.hide(paramViewHolderHelper.findView(R.id.iv_home_card_head_line));
		
		String str2 = AppTools.getStringOrEmpty(paramInvestmentProject.getUnit());
		String str1 = str2;
		// The month unit is shown as its longer form; any other unit is shown as returned.
		// The unit is checked through the empty-string guard above.
		if (str2.equals("月")) {
			str1 = "个月";
		}
		str1 = FormatUtils.getFormattedString(R.string.project_prj_invest_time, new Object[] {paramInvestmentProject.getDuration(), str1});
		IntentUtil.colorizePrice(paramViewHolderHelper.getView(R.id.investment_period, TextView.class), str1);
		// Total is divided by 100 before formatting, e.g. 1000000 becomes 10000.00.
		paramViewHolderHelper.setText2(R.id.investment_amount, FormatUtils.getFormattedString(R.string.project_prj_amount_str1, new Object[] {FormatUtils.formatDouble(paramInvestmentProject.getTotal() / 100.0D)}));
		paramViewHolderHelper.setText2(R.id.tv_home_prj_rate, FormatUtils.roundToTwoDecimals(paramInvestmentProject.getIncome()));
	}
}
