/*
 * Shows the page given by the url extra in a ProgressWebView, with the title and layout chosen
 * from the extras. Page scripts reach the app through the JsObject bridge registered under the
 * name native. The back key steps through web history before leaving the screen.
 */
package com.dorlavo.appleinvest.ui.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.JavascriptInterface;

import butterknife.InjectView;

import com.dorlavo.appleinvest.App;
import com.dorlavo.appleinvest.R;
import com.talraro.library.base.BaseTrackActivity;
import com.talraro.library.customview.ProgressWebView;
import com.talraro.library.tools.ActivityStack;
import com.talraro.library.tools.IntentUtil;
import com.talraro.library.tools.PreferenceUtil;
import com.talraro.library.tools.ToastUtil;
import com.talraro.library.tools.ValueChecks;

public class WebviewActivity extends BaseTrackActivity {

	@InjectView(R.id.webview)
	ProgressWebView webview;

	String title;
	String url;
	int titleBarType;

	@Override
	public int getLayoutId() {
		// titleBarType is 0 unless initExtras has set it. The style1 layout is chosen only when
		// the titlebar extra is 1 and has been read before this call.
		return titleBarType == 1 ? R.layout.activity_webview_style1
				: R.layout.activity_webview;
	}

	@Override
	public void initExtras() {
		super.initExtras();
		title = bundle.getString("title");
		url = bundle.getString("url");
		titleBarType = bundle.getInt("titlebar");
	}

	@Override
	public void initPage(Bundle savedInstanceState) {
		titleView.setTitleText(title);
		if (ValueChecks.isNotEmpty(url)) {
			webview.loadUrl(url);
		}
		webview.setWebViewClient(new RechargeCallbackWebViewClient(this));

		webview.addJavascriptInterface(new JsObject(this), "native");
	}

	public class JsObject {

		public JsObject(WebviewActivity weiboActivity) {
			activity = weiboActivity;
		}

		final WebviewActivity activity;

		/**
		 * Each target opens or returns to another screen. Every call, including one with an
		 * unknown target, finishes this activity afterwards.
		 */
		@JavascriptInterface
		public void jumpToActivity(String jumpTarget) {
			switch (jumpTarget) {
			case "invest":
				App.tabIndex = 1;
				ActivityStack.getInstance().finishAllExcept(
						new Class[] { ActivityCenterActviity.class });
				break;

			case "recommend":
				if (!PreferenceUtil.get("logined", Boolean.valueOf(false))) {
					// A logged-out user is sent to login with goToNext set to 9 in the bundle.
					activity.getBundle().putInt("goToNext", 9);
					IntentUtil.openActivity(context, LoginActivity.class,
							activity.bundle);
				} else {
					IntentUtil.openActivity(context, MyRecommendActivity.class);
				}
				break;

			case "register":
				if (!PreferenceUtil.get("logined", Boolean.valueOf(false))) {
					IntentUtil.openActivity(context, RegisterActivity.class);
				} else {
					ToastUtil.showToast("您已经登录！");
				}

			default:
				break;
			}
			activity.finish();
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back goes to the previous web page while there is history. With no history, or for any
		// other key, the default handling runs.
		if (keyCode == KeyEvent.KEYCODE_BACK && webview.canGoBack()) {
			webview.goBack();
		} else {
			return super.onKeyDown(keyCode, event);
		}
		return true;
	}

}
