package com.talraro.library.base;

import android.view.View;

import com.talraro.library.callback.MessageCallback;

public abstract class BaseTrackActivity extends BaseActivity implements View.OnClickListener, MessageCallback {

	@Override
	protected void onResume() {
		super.onResume();
		com.umeng.analytics.c.a(getClass().getSimpleName());
	}

	@Override
	protected void onPause() {
        super.onPause();
        com.umeng.analytics.c.b(getClass().getSimpleName());
	}

}
