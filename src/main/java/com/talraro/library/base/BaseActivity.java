/*
 * Base activity with a shared lifecycle: onCreate registers the activity in ActivityStack and runs
 * init. init reads intent extras, sets the layout, binds views, then calls initPage, initViews,
 * initEvents and initData in that order. onStop and onResume drive a gesture-password lock through
 * the static BaseApplication.backgroundTime. The time is stored when the app leaves the foreground
 * and checked on the next resume.
 */
package com.talraro.library.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentManager;
import android.view.View;

import butterknife.ButterKnife;

import com.talraro.library.R;
import com.talraro.library.callback.MessageCallback;
import com.talraro.library.customview.TitleView;
import com.talraro.library.customview.swipebacklayout.SwipeBackActivity;
import com.talraro.library.customview.swipebacklayout.SwipeBackLayout;
import com.talraro.library.tools.ActivityStack;
import com.talraro.library.tools.DialogUtil;
import com.talraro.library.tools.PreferenceUtil;
import com.talraro.library.tools.SystemUtil;
import com.talraro.library.tools.ValueChecks;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.LinkedHashMap;

public abstract class BaseActivity extends SwipeBackActivity implements View.OnClickListener, MessageCallback {
	public Context context;
	public Handler handler;
	protected SwipeBackLayout swipeBackLayout;
	protected FragmentManager fragmentManager;
	public Bundle bundle;
	public TitleView titleView;
	protected HashMap<String, Object> attributes;

	@Override
	public void finish() {
		super.finish();
		// Runs after super.finish so the slide-right animation replaces the default exit
		// transition.
		overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
	}

	@Override
	protected void onCreate(Bundle arg0) {
		super.onCreate(arg0);

		context = this;
		attributes = new LinkedHashMap<String, Object>();
		// The activity is the Handler callback, so posted messages reach handleMessage, which
		// subclasses override.
		handler = new Handler(this);
		fragmentManager = getSupportFragmentManager();

		ActivityStack.getInstance().addActivity(this);
		// init runs last so that context, handler and fragmentManager are ready for subclass
		// setup.
		init(arg0);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		ActivityStack.getInstance().removeActivity(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
		/* 手势锁定判断 显示手势密码 */
		if (BaseApplication.backgroundTime > 0 && SystemUtil.isAppOnForeground()
				&& PreferenceUtil.get("logined", false)
				&& ValueChecks.isNotEmpty(PreferenceUtil.get("gesturePsw",""))) {
			// Locks only when more than 600000 ms (10 minutes) have passed since the app went to
			// the background; returning after 5 minutes skips the lock.
			if (SystemUtil.isAppOnForeground()
					&& System.currentTimeMillis()
									- BaseApplication.backgroundTime > 600000) {
				Intent intent = new Intent();
				// getBundle clears the shared bundle field, which until now held the extras loaded
				// by initExtras.
				getBundle().putInt("PARAM_INTENT_CODE", 2);
				intent.putExtras(bundle);
				intent.setAction("com.dorlavo.appleinvest.ui.activity.GesturePasswordVerifyActivity");
				startActivity(intent);
			}
		}
		// Reset on every resume, so each trip to the background can trigger the lock at most once.
		BaseApplication.backgroundTime = 0;
	}

	@Override
	protected void onStop() {
		super.onStop();

		if (PreferenceUtil.get("logined", false) && ValueChecks
				.isNotEmpty(PreferenceUtil.get("gesturePsw", ""))
				&& !SystemUtil.isAppOnForeground()) {
			// Recorded only when logged in with a gesture password set and
			// SystemUtil.isAppOnForeground reports false.
			BaseApplication.backgroundTime = System.currentTimeMillis();
		}

	}

	public Bundle getBundle() {
		if (bundle == null) {
			bundle = new Bundle();
		} else {
			bundle.clear();
		}
		return bundle;
	}

	public void initExtras() {
		bundle = getIntent().getExtras();
		if (bundle == null) {
			bundle = new Bundle();
		}
	}

	public void initViews() {
	}

	public void initEvents() {
	}

	public void initData() {
	}

	@Override
	public boolean handleMessage(Message msg) {
		return false;
	}

	public void init(Bundle arg0) {
		// Runs before any subclass step so bundle is never null when initPage reads it.
		initExtras();
		setContentView(getLayoutId());
		if (ValueChecks.isNotEmpty(findViewById(R.id.title))) {
			titleView = (TitleView) findViewById(R.id.title);
		}
		swipeBackLayout = getSwipeBackLayout();
		// Injected after setContentView so the annotated views already exist.
		ButterKnife.inject(this);
		initPage(arg0);
		initViews();
		initEvents();
		initData();
	}

	public abstract void initPage(Bundle arg0);

	public abstract int getLayoutId();

	@Override
	public void onClick(View v) {
	}

	public void showLoading() {
		DialogUtil.showProgress(context);
	}
	public void hideLoading() {
		DialogUtil.dismissProgress();
	}
}
