/*
 * Handles link navigation for a ProgressWebView by loading each URL into the same WebView.
 */
package com.talraro.library.customview;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class ProgressWebViewClient extends WebViewClient {

    final ProgressWebView webView;

    ProgressWebViewClient(ProgressWebView _view) {

        this.webView = _view;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // 点击web页面链接时，在当前WebView中打开，不调用系统的浏览器
        view.loadUrl(url);
        // Returning true marks the URL as handled, so the WebView does not load it a second time
        // on its own.
        return true;
    }
}
