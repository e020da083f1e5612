package com.dorlavo.appleinvest.ui.activity;

import android.content.Context;

import com.dorlavo.appleinvest.R;
import com.dorlavo.appleinvest.model.bean.response.TradeRecord;
import com.talraro.library.adapter.BaseHolderAdapter;
import com.talraro.library.baseview.ViewHolderHelper;
import com.talraro.library.tools.DateFormatUtils;
import com.talraro.library.tools.FormatUtils;

import java.util.List;

/**
 * Binds one trade row: title, time and signed amount.
 */
class TradeRecordAdapter extends BaseHolderAdapter<TradeRecord> {
	final TradeRecordActivity activity;

	TradeRecordAdapter(TradeRecordActivity paramTradeRecordActivity,
			Context paramContext, List paramList, int paramInt) {
		super(paramContext, paramList, paramInt);
		this.activity = paramTradeRecordActivity;
	}

	@Override
	public void bindView(ViewHolderHelper paramViewHolderHelper,
			TradeRecord paramTradeRecord, int paramInt) {
		paramViewHolderHelper.setText2(R.id.tv_order_name,
				paramTradeRecord.getTitle());
		// getDate is in seconds and is scaled to milliseconds.
		paramViewHolderHelper.setText2(R.id.tv_time,
				DateFormatUtils.formatMillis(1000L * paramTradeRecord.getDate(),
						DateFormatUtils.dotDateTimeFormat));
		// Cents are shown in yuan; positive values get an explicit "+", while negative ones carry
		// their own sign, e.g. 1500 gives "+15.00" and -1500 gives "-15.00" if formatDouble keeps
		// two decimals. Zero has no sign.
		paramViewHolderHelper.setText2(
				R.id.tv_amount,
				paramTradeRecord.getChange() > 0.0D ? "+"
						+ FormatUtils.formatDouble(paramTradeRecord
								.getChange() / 100.0D) + "\u5143"
						: FormatUtils.formatDouble(paramTradeRecord.getChange() / 100.0D)
								+ "\u5143");
	}
}
