/*
 * Adapter for a list of strings in the bank card chooser; bindView sets nothing, so each row shows
 * its layout as inflated, without item data.
 */
package com.dorlavo.appleinvest.ui.activity;

import android.content.Context;

import com.talraro.library.adapter.BaseHolderAdapter;
import com.talraro.library.baseview.ViewHolderHelper;

import java.util.List;

class BankcardsChooseAdapter extends BaseHolderAdapter<String> {

	final BankcardsChooseActivity activity;
	
	BankcardsChooseAdapter(BankcardsChooseActivity activity, Context context, List<String> datas,
			int layoutId) {
		super(context, datas, layoutId);
		this.activity = activity;
	}

	@Override
	public void bindView(ViewHolderHelper helper, String data, int position) {
	}

}
