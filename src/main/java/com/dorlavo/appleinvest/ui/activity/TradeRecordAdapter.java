/*
 * Fills one trade-record row with its title, a dotted date-time built from a seconds timestamp,
 * and the change amount divided by 100 with a fixed suffix.
 */
package com.dorlavo.appleinvest.ui.activity;

import android.content.Context;

import com.dorlavo.appleinvest.R;
import com.dorlavo.appleinvest.model.bean.response.TradeRecord;
import com.talraro.library.adapter.BaseHolderAdapter;
import com.talraro.library.baseview.ViewHolderHelper;
import com.talraro.library.tools.DateFormatUtils;
import com.talraro.library.tools.FormatUtils;

import java.util.List;

class TradeRecordAdapter extends BaseHolderAdapter<TradeRecord> {
	final TradeRecordActivity activity;

	TradeRecordAdapter(TradeRecordActivity activity,
			Context context, List items, int layoutId) {
		super(context, items, layoutId);
		this.activity = activity;
	}

	@Override
	public void bindView(ViewHolderHelper helper,
			TradeRecord record, int position) {
		helper.setText2(R.id.tv_order_name,
				record.getTitle());
		helper.setText2(R.id.tv_time,
				DateFormatUtils.formatMillis(1000L * record.getDate(),
						DateFormatUtils.dotDateTimeFormat));
		// Only positive changes get a plus sign, while negatives keep the minus from formatting
		// and zero gets none. Example: 1250 becomes 12.5 with a leading plus, and -300 becomes
		// -3.0.
		helper.setText2(
				R.id.tv_amount,
				record.getChange() > 0.0D ? "+"
						+ FormatUtils.formatDouble(record
								.getChange() / 100.0D) + "\u5143"
						: FormatUtils.formatDouble(record.getChange() / 100.0D)
								+ "\u5143");
	}
}
