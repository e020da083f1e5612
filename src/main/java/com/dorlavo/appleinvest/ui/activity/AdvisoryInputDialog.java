/*
 * Bottom sheet for writing an advisory. When its content view is set up, it finds the publish
 * button, the emoji button and the text field, stores them on the activity and makes the activity
 * their click listener.
 */
package com.dorlavo.appleinvest.ui.activity;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;

import com.dorlavo.appleinvest.R;
import com.talraro.library.customview.BottomSheetDialog;

/**
 * 自定义对话框
 */
class AdvisoryInputDialog extends BottomSheetDialog {
	
	final AdvisoryListActivity activity;
	
	AdvisoryInputDialog(AdvisoryListActivity activity, Context context, int theme) {
		super(context, theme);
		this.activity = activity;
	}

	@Override
	public void initContentView(View view) {
		this.activity.btnPublish = (Button)view.findViewById(R.id.btnPublish);
		this.activity.btnEmoji = (ImageButton)view.findViewById(R.id.btnEmoji);
		this.activity.etContent = (EditText)view.findViewById(R.id.etContent);

		// Clicks are handled by the activity itself, so it must implement View.OnClickListener.
		this.activity.btnPublish.setOnClickListener(this.activity);
		this.activity.btnEmoji.setOnClickListener(this.activity);
	}

}
