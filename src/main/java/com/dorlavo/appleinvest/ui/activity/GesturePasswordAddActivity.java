/*
 * Hosts the screen for creating a gesture password. setupViews places a GesturePasswordView, with
 * a callback to this activity, inside the gesture container and clears the indicator. The reset
 * button returns to the first step. The close button calls finish, which sends the user to
 * certification when the registerAuth preference is set, and otherwise to MainActivity if that
 * screen is not already in the activity stack.
 */
package com.dorlavo.appleinvest.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dorlavo.appleinvest.R;
import com.talraro.library.base.BaseTrackActivity;
import com.talraro.library.customview.gesturespassword.GesturePasswordView;
import com.talraro.library.customview.gesturespassword.LockIndicator;
import com.talraro.library.tools.ActivityStack;
import com.talraro.library.tools.IntentUtil;
import com.talraro.library.tools.PreferenceUtil;

public class GesturePasswordAddActivity extends BaseTrackActivity {

	TextView btnReset, tvTip;

	// 手势区域容器
	private FrameLayout gestureContainer;

	// 手势密码
	GesturePasswordView gesturePasswordView;

	// 指引
	private LockIndicator lockIndicator;

	private String firstPath = null;

	// 是否是第一次
	boolean firstStep = true;

	String confirmPath = null;

	private String tempPath = null;

	@Override
	public int getLayoutId() {
		return R.layout.activity_gesture_password_add;
	}

	@Override
	public void initPage(Bundle savedInstanceState) {
		// Swipe-back is turned off so that dragging across the pattern area cannot close the
		// screen.
		swipeBackLayout.setEnableGesture(false);
		setupViews();
	}

	private void setupViews() {

		btnReset = (TextView) findViewById(R.id.btn_reset);
		btnReset.setClickable(false);

		lockIndicator = (LockIndicator) findViewById(R.id.lock_indicator);
		tvTip = (TextView) findViewById(R.id.tv_tip);

		gestureContainer = (FrameLayout) findViewById(R.id.gesture_container);
		gesturePasswordView = new GesturePasswordView(this, false, "", new GesturePasswordAddCallback(GesturePasswordAddActivity.this));
		gesturePasswordView.setParentView(gestureContainer);

		setPath("");
	}

	@Override
	public void initViews() {
		btnReset.setOnClickListener(this);
		titleView.setRightButtonListener(this);
	}

	/**
	 * 设置指引线
	 */
	void setPath(String gesturePassword) {
		lockIndicator.setPath(gesturePassword);
	}

	/**
	 * @param password
	 * @return 判断路径是否合法
	 */
	final boolean isValidPath(String password) {
		// A path needs at least four characters, so "123" is rejected and "1234" is accepted; null
		// and empty strings fail too.
		return !TextUtils.isEmpty(password) && password.length() >= 4;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_reset:
			// 重置
			firstStep = true;

			// 路径情况
			setPath("");

			IntentUtil.shake(v);
			tvTip.setText(getString(R.string.input_hand_password_create));

			break;
		case R.id.btn_right:
			finish();
			break;
		}
	}

	@Override
	public void finish() {
		super.finish();
		// registerAuth is set to false after every finish, so the certification redirect happens
		// at most once for each time the preference is set.
		if(PreferenceUtil.get("registerAuth", false)) {
			getBundle().putBoolean("goOnAuth", true);
			IntentUtil.openActivity(context, CertificationAuthActivity.class, bundle);
		}else {
			if(!ActivityStack.getInstance().contains(MainActivity.class)) {
				IntentUtil.openActivity(context, MainActivity.class);
			}
		}
		PreferenceUtil.put("registerAuth", false);
	}

}
