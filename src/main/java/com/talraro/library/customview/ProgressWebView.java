/*
 * WebView that overlays a thin horizontal ProgressBar along its top and presets its settings:
 * UTF-8 default text, zoom off, overview mode, JavaScript on and an extra suffix on the user-agent
 * string. Page and chrome callbacks go to client objects built around this view.
 */
package com.talraro.library.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.AbsoluteLayout;
import android.widget.ProgressBar;

import com.talraro.library.tools.SystemUtil;

/**
 * 带标准进度条的WebView
 */
public class ProgressWebView extends WebView{

    ProgressBar progressBar;
    
    public ProgressWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        // AbsoluteLayout params place the bar at (0,0), full width, with a 5dp height converted to
        // pixels.
        progressBar.setLayoutParams(new AbsoluteLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, SystemUtil.dipToPx(context, 5), 0, 0));
        this.addView(progressBar);
        
        WebSettings webSettings = getSettings();
        webSettings.setDefaultTextEncodingName("UTF-8");//支持中文
        webSettings.setSupportZoom(false);// 缩放功能
        webSettings.setLoadWithOverviewMode(true);// content适应屏幕
        webSettings.setJavaScriptEnabled(true);//支持JavaScript
        webSettings.setUserAgentString(webSettings.getUserAgentString() + "appleinvest");
        
        setWebViewClient(new ProgressWebViewClient(this));
        setWebChromeClient(new ProgressWebChromeClient(this));
    }
    
    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // Child views of a WebView scroll with the page, so the bar is moved to the new scroll
        // offset to stay at the visible top.
        AbsoluteLayout.LayoutParams vLayoutParams = (AbsoluteLayout.LayoutParams)progressBar.getLayoutParams();
        vLayoutParams.x = l;
        vLayoutParams.y = t;
        progressBar.setLayoutParams(vLayoutParams);
        super.onScrollChanged(l, t, oldl, oldt);
    }
}
