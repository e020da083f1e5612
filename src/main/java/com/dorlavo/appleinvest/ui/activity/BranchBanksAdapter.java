/*
 * Binds each branch bank row, showing the name with the two given suffixes removed and checking
 * the radio button when the full name equals the activity's selection.
 */
package com.dorlavo.appleinvest.ui.activity;

import android.content.Context;

import com.dorlavo.appleinvest.R;
import com.dorlavo.appleinvest.model.citylist.FilterableAdapter;
import com.dorlavo.appleinvest.model.bean.response.BranchBank;
import com.talraro.library.baseview.ViewHolderHelper;

import java.util.List;

class BranchBanksAdapter extends FilterableAdapter<BranchBank> {

	final BranchBanksActivity activity;
	BranchBanksAdapter(BranchBanksActivity activity, Context context, List<BranchBank> datas,
			int layoutId) {
		super(context, datas, layoutId);
		this.activity = activity;
	}

	@Override
	public void bindView(ViewHolderHelper helper, BranchBank data, int position) {
		helper.setText2(R.id.tvName,
				data.getName().replace("股份有限公司", "")
						.replace("有限责任公司", ""));
		// The comparison uses the unstripped name, so selectedBranchName must hold the full name
		// and not the shortened one shown.
		helper.setChecked(R.id.rbHasCheck, data.getName().equals(activity.selectedBranchName));
	}

}
