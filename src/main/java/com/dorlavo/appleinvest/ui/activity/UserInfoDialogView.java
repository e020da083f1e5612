/*
 * Builds the user-info bottom sheet. initContentView looks up its three buttons, stores them in
 * the activity's fields and makes the activity their click listener. The activity then handles all
 * three clicks and can reach the buttons later.
 */
package com.dorlavo.appleinvest.ui.activity;

import android.content.Context;
import android.view.View;
import android.widget.Button;

import com.dorlavo.appleinvest.R;
import com.talraro.library.customview.BottomSheetDialog;

class UserInfoDialogView extends BottomSheetDialog {
	final UserInfoActivity activity;

	UserInfoDialogView(UserInfoActivity activity,
			Context context, int layoutId) {
		super(context, layoutId);
		this.activity = activity;
	}

	@Override
	public void initContentView(View contentView) {
		// The layout must contain bt_first, bt_second and bt_third. A missing id yields null, and
		// the setOnClickListener calls below would then throw.
		this.activity.btnFirst = ((Button) contentView
				.findViewById(R.id.bt_first));
		this.activity.btnSecond = ((Button) contentView
				.findViewById(R.id.bt_second));
		this.activity.btnThird = ((Button) contentView
				.findViewById(R.id.bt_third));
		this.activity.btnFirst.setOnClickListener(this.activity);
		this.activity.btnSecond.setOnClickListener(this.activity);
		this.activity.btnThird.setOnClickListener(this.activity);
		// The sheet's layout also holds MyAccountHeadPopup's buttons, which this sheet doesn't use.
		contentView.findViewById(R.id.ll_photo_account_head).setVisibility(View.GONE);
	}
}
