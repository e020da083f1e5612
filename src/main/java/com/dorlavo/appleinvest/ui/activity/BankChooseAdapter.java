/*
 * Binds each bank row with its name and a radio button that is checked when the bank's type equals
 * the activity's selected bankType.
 */
package com.dorlavo.appleinvest.ui.activity;

import android.content.Context;

import com.dorlavo.appleinvest.R;
import com.dorlavo.appleinvest.model.bean.response.Bank;
import com.talraro.library.adapter.BaseHolderAdapter;
import com.talraro.library.baseview.ViewHolderHelper;

import java.util.List;

class BankChooseAdapter extends BaseHolderAdapter<Bank> {

	final BankChooseActivity activity;
	BankChooseAdapter(BankChooseActivity activity, Context context, List<Bank> datas,
			int layoutId) {
		super(context, datas, layoutId);
		this.activity = activity;
	}

	@Override
	public void bindView(ViewHolderHelper helper, Bank data, int position) {
		helper.setText2(R.id.tvName, data.getBankname());
		// equals is called on the item's type, so that type must be non-null; a null bankType on
		// the activity just leaves every row unchecked.
		helper.setChecked(R.id.rbHasCheck, data.getBanktype().equals(activity.bankType));
	}

}
