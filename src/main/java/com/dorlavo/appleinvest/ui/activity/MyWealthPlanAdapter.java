/*
 * Fills one wealth-plan row from a MyWealthPlan and picks the third and fourth columns by the
 * activity's checked tab. Holding plans show held days and earnings, and exited plans show
 * earnings, the refunded amount and a refund date. Money values are divided by 100, and second
 * timestamps are turned into milliseconds before formatting.
 */
package com.dorlavo.appleinvest.ui.activity;

import android.content.Context;

import com.dorlavo.appleinvest.R;
import com.dorlavo.appleinvest.model.bean.response.MyWealthPlan;
import com.talraro.library.adapter.BaseHolderAdapter;
import com.talraro.library.baseview.ViewHolderHelper;
import com.talraro.library.tools.DateFormatUtils;
import com.talraro.library.tools.FormatUtils;
import com.talraro.library.tools.IntentUtil;

import java.util.List;

class MyWealthPlanAdapter extends BaseHolderAdapter<MyWealthPlan> {
	final MyWealthPlanActivity activity;

	MyWealthPlanAdapter(MyWealthPlanActivity activity,
			Context context, List items, int layoutId) {
		super(context, items, layoutId);
		this.activity = activity;
	}

	@Override
	public void bindView(ViewHolderHelper helper,
			MyWealthPlan plan, int position) {
		helper.setText2(R.id.tv_name, plan.getInvestname());
		// The 1000L factor keeps the seconds-to-milliseconds product in long, so a value such as
		// 1500000000 seconds doesn't overflow int.
		helper.setText2(R.id.tv_join_in_time,
				FormatUtils.getFormattedString(R.string.add_date_label,
						new Object[] {
								DateFormatUtils.formatMillis(
										1000L * plan.getJoindate(),
										DateFormatUtils.dateFormat) }));
		helper.setText2(R.id.tv_status,
				this.activity.getPlanStatusName(plan.getStatus()));
		// For example, an amount of 123456 becomes 1234.56 before thousands grouping.
		helper.setText2(R.id.tv_tab_1,
				FormatUtils.formatThousands(
						String.valueOf(plan.getAmount() / 100.0D),
						false));
		helper.setText2(R.id.tv_tab_2,
				plan.getDuration());
		// The tab is read at bind time, so each row shows the layout of whichever tab is checked
		// when it is drawn.
		switch (this.activity.rgPlan.getCheckedRadioButtonId()) {
		case R.id.rb_holding:
			
			helper.setText2(R.id.tv_tab_3,
					plan.getHold() + "\u5929");
			helper.setText2(R.id.tv_tab_3_below, "\u5df2\u6301\u6709\u5929\u6570");
			helper.setText2(R.id.tv_tab_4,
					FormatUtils.formatDouble(plan.getEarn() / 100.0D));
			helper.setText2(R.id.tv_tab_4_below, "\u5df2\u8d5a\u91d1\u989d");
			// Row views are reused, so each tab sets the refund-date view's visibility explicitly
			// instead of relying on its last state.
			IntentUtil.hide(helper.findView(R.id.tv_red_money));
			break;
		case R.id.rb_exited:
			helper.setText2(R.id.tv_tab_3,
					FormatUtils.formatDouble(plan.getEarn()/ 100.0D));
			helper.setText2(R.id.tv_tab_3_below, "\u5df2\u8d5a\u91d1\u989d");
			helper.setText2(R.id.tv_tab_4,
					FormatUtils.formatDouble(plan.getRefund()/ 100.0D));
			helper.setText2(R.id.tv_tab_4_below, "\u5230\u8d26\u91d1\u989d");
			IntentUtil.show(helper.findView(R.id.tv_red_money));
			helper.setText2(R.id.tv_red_money,
					FormatUtils.getFormattedString(R.string.str_refund_date,
							new Object[] { DateFormatUtils.formatMillis(1000L*plan.getQuitdate(),
									DateFormatUtils.dateFormat) }));
			break;
		default:
			break;
		}
	}
}
