/*
 * Binds one join record per row: its row index, title, date and amount, each written as text into
 * the row's views.
 */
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
	
	JoinRecordAdapter(JoinRecordFragment fragment, Context context, List<TimedValue> items, int layoutId) {
		super(context, items, layoutId);
		this.joinRecordFragment = fragment;
	}
	
	@Override
	public void bindView(ViewHolderHelper helper, TimedValue record, int position) {
		// The index comes from the holder's position, not the position argument.
		helper.setText2(R.id.item_index, "" + helper.getPosition());
		helper.setText2(R.id.subtitle, record.getTitle());
		// The date goes through DateFormatUtils with its dateTimeAmPmFormat pattern, and the
		// amount on the next line through FormatUtils.formatDouble, so both appear as formatted
		// text rather than raw values.
		helper.setText2(R.id.status_text, DateFormatUtils.formatDate(record.getDate(), DateFormatUtils.dateTimeAmPmFormat));
		helper.setText2(R.id.value, FormatUtils.formatDouble(record.getAmount()));
	}
}
