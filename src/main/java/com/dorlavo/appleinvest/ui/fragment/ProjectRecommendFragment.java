/*
 * Shows one recommended project as a title, a colour-formatted info line and a circular progress
 * bar that animates to percent. The root view is inflated and injected once, and later
 * onCreateView calls reuse it and rerun refreshContent. progressAnimated makes the animation play
 * once per refresh, either at once when the page is visible or later in setUserVisibleHint.
 * Tapping the bar posts a Category event on EventBus.
 */
package com.dorlavo.appleinvest.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.dorlavo.appleinvest.R;
import com.dorlavo.appleinvest.model.cache.Category;
import com.talraro.library.base.BaseFragment;
import com.talraro.library.customview.RateTextCircularProgressBar2;
import com.talraro.library.customview.TitleView;
import com.talraro.library.tools.IntentUtil;
import com.talraro.library.tools.ValueChecks;

import de.greenrobot.event.EventBus;

public class ProjectRecommendFragment extends BaseFragment {

	@InjectView(R.id.tvProjectTitle)
	TextView tvProjectTitle;

	@InjectView(R.id.tvInfo)
	TextView tvInfo;

	@InjectView(R.id.pbCompletePercent)
	RateTextCircularProgressBar2 pbCompletePercent;

	private String title;

	private String info;

	private int percent;

	protected boolean progressAnimated = false;

	@Override
	public void initPage(Bundle savedInstanceState) {
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Inflation, title-view lookup, injection and initWidgets run only while rootView is still
		// empty. Later calls reuse it, so the click listener is attached once.
		if (!ValueChecks.isNotEmpty(rootView)) {
			rootView = inflater.inflate(getLayoutId(), container, false);
			if (ValueChecks.isNotEmpty(rootView)) {
				if (ValueChecks.isNotEmpty(rootView
						.findViewById(R.id.titleView))) {
					titleView = (TitleView) rootView
							.findViewById(R.id.titleView);
				}
				ButterKnife.inject(this, rootView);
				initWidgets();
			}
		}
		detachRootView();
		refreshContent();
		return rootView;
	}

	@Override
	public int getLayoutId() {
		return R.layout.fragment_project_recommend;
	}

	public void refreshContent() {
		progressAnimated = false;
		tvProjectTitle.setText(title);
		IntentUtil.colorizePrice(tvInfo, info);
		// A visible page animates to percent right away. A hidden page resets the bar to 0 and
		// leaves progressAnimated false, so setUserVisibleHint can animate it when the page is
		// shown.
		if (getUserVisibleHint()) {
			pbCompletePercent.setProgressWithAnimatorNotText(percent);
		} else {
			pbCompletePercent.setProgress(0);
		}
		progressAnimated = getUserVisibleHint();
	}

	@Override
	public void initWidgets() {
		pbCompletePercent.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// Every click this fragment receives posts a new Category, whatever view sent it.
		EventBus.getDefault().post(new Category());
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		// Animates only when the bar has been injected and has not yet animated. The flag stops
		// repeated visible hints from replaying the animation until refreshContent resets it.
		if (isVisibleToUser && ValueChecks.isNotEmpty(pbCompletePercent)
				&& !progressAnimated) {
			progressAnimated = true;
			pbCompletePercent.setProgressWithAnimatorNotText(percent);
		}
	}

}
