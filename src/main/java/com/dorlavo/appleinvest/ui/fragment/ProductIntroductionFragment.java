/*
 * Shows a web page in a ProgressWebView. newInstance stores the address under "url" in the
 * arguments, and initPage reads it back and loads it. When the fragment has no arguments, initPage
 * loads nothing.
 */
package com.dorlavo.appleinvest.ui.fragment;

import android.os.Bundle;

import butterknife.InjectView;

import com.dorlavo.appleinvest.R;
import com.talraro.library.base.BaseFragment;
import com.talraro.library.customview.ProgressWebView;

public class ProductIntroductionFragment extends BaseFragment {

	@InjectView(R.id.wvProductIntroduction)
	ProgressWebView wvProductIntroduction;
	private String url;

	public static ProductIntroductionFragment newInstance(String url) {
		ProductIntroductionFragment fragment = new ProductIntroductionFragment();
		Bundle bundle = new Bundle();
		bundle.putString("url", url);
		fragment.setArguments(bundle);
		return fragment;
	}

	@Override
	public void initPage(Bundle savedInstanceState) {
		if (getArguments() != null) {
			url = getArguments().getString("url");
			wvProductIntroduction.loadUrl(url);
		}
	}

	@Override
	public int getLayoutId() {
		return R.layout.fragment_product_introduction;
	}

}
