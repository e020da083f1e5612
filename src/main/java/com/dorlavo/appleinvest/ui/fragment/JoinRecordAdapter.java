package com.dorlavo.appleinvest.ui.fragment;

import android.content.Context;

import com.dorlavo.appleinvest.R;
import com.dorlavo.appleinvest.model.bean.TimedValue;
import com.talraro.library.adapter.BaseHolderAdapter;
import com.talraro.library.baseview.ViewHolderHelper;
import com.talraro.library.tools.DateFormatUtils;
import com.talraro.library.tools.FormatUtils;

import java.util.List;

class JoinRecordAdapter extends BaseHolderAdapter<TimedValue> {
	final JoinRecordFragment joinRecordFragment;
	
	JoinRecordAdapter(JoinRecordFragment paramJoinRecordFragment, Context paramContext, List<TimedValue> paramList, int paramInt) {
		super(paramContext, paramList, paramInt);
		this.joinRecordFragment = paramJoinRecordFragment;
	}
	
	@Override
	public void bindView(ViewHolderHelper paramViewHolderHelper, TimedValue paramTimedValue, int paramInt) {
		// The index comes from the holder's position, not the paramInt argument.
		paramViewHolderHelper.setText2(R.id.item_index, "" + paramViewHolderHelper.getPosition());
		paramViewHolderHelper.setText2(R.id.subtitle, paramTimedValue.getTitle());
		// Date is shown with the library's date-time AM/PM pattern.
		paramViewHolderHelper.setText2(R.id.status_text, DateFormatUtils.formatDate(paramTimedValue.getDate(), DateFormatUtils.dateTimeAmPmFormat));
		// Amount is formatted as given, with no scaling by 100 unlike the project total.
		paramViewHolderHelper.setText2(R.id.value, FormatUtils.formatDouble(paramTimedValue.getAmount()));
	}
}
