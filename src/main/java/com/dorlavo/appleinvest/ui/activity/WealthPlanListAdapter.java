/*
 * Binds one wealth plan to a list row: the title, progress ring, a status icon chosen by the
 * activity, the term in months run through colorizePrice, the total amount, and the rate rounded
 * to two decimals.
 */
package com.dorlavo.appleinvest.ui.activity;

import android.content.Context;
import android.widget.TextView;

import com.dorlavo.appleinvest.R;
import com.dorlavo.appleinvest.model.bean.response.WealthPlan;
import com.talraro.library.adapter.BaseHolderAdapter;
import com.talraro.library.baseview.ViewHolderHelper;
import com.talraro.library.customview.RateTextCircularProgressBar;
import com.talraro.library.tools.FormatUtils;
import com.talraro.library.tools.IntentUtil;

import java.util.List;

class WealthPlanListAdapter extends BaseHolderAdapter<WealthPlan> {

	final WealthPlanListActivity activity;
	
	WealthPlanListAdapter(WealthPlanListActivity activity, Context context,
			List<WealthPlan> datas, int layoutId) {
		super(context, datas, layoutId);
		this.activity = activity;
	}

	@Override
	public void bindView(ViewHolderHelper helper, WealthPlan data, int position) {
		helper.setText2(R.id.tvTitle, data.getInvestname());
		helper.getView(R.id.customView, RateTextCircularProgressBar.class)
				.setProgress(data.getProcess());
		// The activity maps the plan's status code to a drawable id.
		helper.setImageResource2(R.id.ivStatus,
				activity.getStatusIcon(data.getStatus()));

		String timeLimitStr = FormatUtils.getFormattedString(
				R.string.investlist_item_zhouqi, data.getDuration(), "个月");
		IntentUtil.colorizePrice(helper.getView(R.id.tvTimeLimit, TextView.class),timeLimitStr);
		String amountStr = FormatUtils.getFormattedString(
				R.string.investlist_item_jine, FormatUtils.formatDouble(data.getTotal() / 100.0));
		helper.setText2(R.id.tvAmount, amountStr);
		helper.setText2(R.id.tvRate, FormatUtils.roundToTwoDecimals(data.getIncome()));
	}

}
