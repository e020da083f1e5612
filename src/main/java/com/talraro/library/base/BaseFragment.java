/*
 * Base fragment that inflates its layout once, binds views with ButterKnife and runs initPage,
 * initWidgets, initEvents and loadData in that order on the first onCreateView. The root view is
 * cached and detached from any old parent, so the same view is reused when the fragment's view is
 * recreated. It also marks page start and end for analytics and consumes touches on its root view.
 */
package com.talraro.library.base;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.talraro.library.R;
import com.talraro.library.callback.MessageCallback;
import com.talraro.library.customview.TitleView;
import com.talraro.library.tools.DialogUtil;
import com.talraro.library.tools.ValueChecks;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.LinkedHashMap;

public abstract class BaseFragment extends Fragment implements View.OnClickListener, View.OnTouchListener, MessageCallback {
	public Activity activity;
	protected View rootView;
	protected Handler handler;
	protected HashMap<String, Object> attributes;
	protected TitleView titleView;
	protected FragmentManager fragmentManager;
	public Bundle bundle;

	@Override
	public void onAttach(Activity arg0) {
		activity = getActivity();
		fragmentManager = getFragmentManager();
		attributes = new LinkedHashMap<String, Object>();
		handler = new Handler(this);
		super.onAttach(arg0);
	}

	@Override
	public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Inflation and init run only while rootView is null, so later calls skip setup and return
		// the cached view with its state.
		if (!ValueChecks.isNotEmpty(rootView)) {
			rootView = inflater.inflate(getLayoutId(), container, false);
			if (ValueChecks.isNotEmpty(rootView)) {
				if (ValueChecks.isNotEmpty(rootView.findViewById(R.id.title))) {
					titleView = (TitleView) rootView.findViewById(R.id.title);
				}
				ButterKnife.inject(this, rootView);
				init(savedInstanceState);
			}
		}

		// A view that still has a parent cannot be added to another one, so the cached root is
		// removed from its old container first.
		detachRootView();

		return rootView;
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart(getClass().getSimpleName()); 
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd(getClass().getSimpleName()); 
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		// onTouch always returns true, so touches on empty parts of the root are consumed here
		// instead of passing up to the parent.
		view.setOnTouchListener(this);
		super.onViewCreated(view, savedInstanceState);
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		return true;
	}

	protected void detachRootView() {
		if (rootView != null) {
			ViewGroup parent = (ViewGroup) rootView.getParent();
			if (parent != null) {
				parent.removeView(rootView);
			}
		}
	}

	public Bundle getBundle() {
		// Reuses one bundle and clears it, so a bundle handed out earlier is emptied by the next
		// call.
		if (bundle == null) {
			bundle = new Bundle();
		} else {
			bundle.clear();
		}
		return bundle;
	}

	public abstract int getLayoutId();

	public abstract void initPage(Bundle savedInstanceState);

	public void init(Bundle savedInstanceState) {
		initPage(savedInstanceState);
		initWidgets();
		initEvents();
		loadData();
	}

	public void initWidgets() {
		
	}
	
	public void initEvents() {
		
	}
	
	public void loadData() {
		
	}

	public void showLoading() {
		DialogUtil.showProgress(activity);
	}

	public void hideLoading() {
		DialogUtil.dismissProgress();
	}

	@Override
	public boolean handleMessage(Message arg0) {

		return false;
	}

	@Override
	public void onClick(View v) {
	
	}

}
