/*
 * Keeps navigation inside the WebView and watches for the recharge callback address. A matching
 * URL closes the activity, shows a success toast and posts a Status event on the default EventBus.
 */
package com.dorlavo.appleinvest.ui.activity;

import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dorlavo.appleinvest.model.cache.Status;
import com.talraro.library.tools.ToastUtil;

import de.greenrobot.event.EventBus;

class RechargeCallbackWebViewClient extends WebViewClient {

	final WebviewActivity activity;
	
	RechargeCallbackWebViewClient(WebviewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageFinished(WebView view, String url) {
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		if (isRechargeCallback(url)) {
			activity.finish();
			ToastUtil.showToast("充值成功，不同银行的网银转账时间不同，到账会有所延迟，请耐心等待！");
			EventBus.getDefault().post(new Status());
		}
		else
			view.loadUrl(url);
		// Returning true stops the WebView from loading the URL itself; URLs that are not
		// callbacks were already loaded through loadUrl above.
		return true;
	}

	private static boolean isRechargeCallback(String url) {
		Uri uri = Uri.parse(url);
		String path = uri.getPath();
		// Every part must match: plain http, this host in any case, no explicit port, no user
		// info, and a path starting with "/v2/fcallback". For example, the same URL with ":80"
		// added fails the port check.
		return "http".equalsIgnoreCase(uri.getScheme())
				&& "api.company.example".equalsIgnoreCase(uri.getHost())
				&& uri.getPort() == -1
				&& uri.getUserInfo() == null
				&& path != null && path.startsWith("/v2/fcallback");
	}

}
