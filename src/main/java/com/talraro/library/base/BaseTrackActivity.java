/*
 * Adds per-page analytics to BaseActivity. A page named after the concrete class starts on resume
 * and ends on pause, after the base lifecycle has run.
 */
package com.talraro.library.base;

import android.view.View;

import com.talraro.library.callback.MessageCallback;
import com.umeng.analytics.MobclickAgent;

public abstract class BaseTrackActivity extends BaseActivity implements View.OnClickListener, MessageCallback {

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onPageStart(getClass().getSimpleName());
	}

	@Override
	protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(getClass().getSimpleName());
	}

}
