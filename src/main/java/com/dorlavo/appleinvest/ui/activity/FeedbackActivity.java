/*
 * Lets the user send text feedback. OK trims the input, send posts it to the feedback endpoint
 * under request code 20, and handleMessage closes the screen or reports failure depending on the
 * reply. The Feedback request is filled with user base data in initEvents.
 */
package com.dorlavo.appleinvest.ui.activity;

import android.os.Bundle;
import android.os.Message;
import android.widget.Button;
import android.widget.EditText;

import butterknife.InjectView;
import butterknife.OnClick;

import com.dorlavo.appleinvest.R;
import com.dorlavo.appleinvest.model.bean.request.Feedback;
import com.dorlavo.appleinvest.tools.AppTools;
import com.dorlavo.appleinvest.tools.RequestUtil;
import com.talraro.library.base.BaseTrackActivity;
import com.talraro.library.tools.ToastUtil;
import com.talraro.library.tools.ValueChecks;

public class FeedbackActivity extends BaseTrackActivity {

	@InjectView(R.id.et_feedback) EditText etFeedback;
	@InjectView(R.id.btn_ok) Button btnOk;

	private Feedback feedback;
	private String content;

	@Override
	public int getLayoutId() {
		return R.layout.activity_feedback;
	}

	@Override
	public void initEvents() {
		feedback = AppTools.fillUserBase(new Feedback());
	}

	@Override
	public void initPage(Bundle savedInstanceState) {
		etFeedback.requestFocus();
		etFeedback.addTextChangedListener(new FeedbackTextWatcher(this));
	}

	@OnClick(R.id.btn_ok)
	public void OK() {
		content = etFeedback.getText().toString().trim();
		// Input made only of whitespace trims to empty and is rejected with a prompt, so no
		// request is sent.
		if (!ValueChecks.isNotEmpty(content)) {
			ToastUtil.showToast("请填写反馈内容");
			return;
		}
		send();
	}

	private void send() {
		// If fillUserBase produced no Feedback, nothing is posted and no loading indicator
		// appears.
		if (ValueChecks.isNotEmpty(feedback)) {
			feedback.setContent(content);
			RequestUtil.sendPost("feedback", feedback, handler, 20);
			showLoading();
		}
	}

	@Override
	public boolean handleMessage(Message msg) {
		hideLoading();
		// Only code 20 counts as success and closes the screen. Any other message shows a
		// try-later toast and keeps the typed text.
		switch (msg.what) {
			case 20:
				ToastUtil.showToast("非常感谢您的反馈！");
				finish();
				break;
			default:
				ToastUtil.showToast("反馈失败，请稍后再试");
		}
		return true;
	}
}
