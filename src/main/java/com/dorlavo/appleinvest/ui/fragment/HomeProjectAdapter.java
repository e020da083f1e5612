/*
 * Fills one home-screen project card per list row, choosing button text, colours and enabled state
 * from the project's status code. Rows are recycled, so each bind first cancels any countdown left
 * on the row, then resets shared defaults (green colours, green button, no status icon) before the
 * status branches override them. A status 0 project gets an InvestProgressTimer that is stored
 * both in the fragment's requestTasks slot for its position and as a tag on the status view. Its
 * countdown is measured from the static HomeFragment_0215.lastRequestTime. The first row also
 * shows the header line and gets a larger top margin.
 */
package com.dorlavo.appleinvest.ui.fragment;

import android.content.Context;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorlavo.appleinvest.App;
import com.dorlavo.appleinvest.R;
import com.dorlavo.appleinvest.model.bean.response.InvestmentProject;
import com.dorlavo.appleinvest.tools.InvestProgressTimer;
import com.talraro.library.adapter.BaseHolderAdapter;
import com.talraro.library.baseview.ViewHolderHelper;
import com.talraro.library.customview.CustomTextView;
import com.talraro.library.tools.FormatUtils;
import com.talraro.library.tools.IntentUtil;
import com.talraro.library.tools.PreferenceUtil;
import com.talraro.library.tools.ValueChecks;

import java.util.List;

class HomeProjectAdapter extends BaseHolderAdapter<InvestmentProject> {
	final HomeFragment_0215 homeFragment;
	
	HomeProjectAdapter(HomeFragment_0215 fragment, Context context, List<InvestmentProject> items, int layoutId) {
		super(context, items, layoutId);
		this.homeFragment = fragment;
	}
	
	/**
	 * Position indexes the fragment's requestTasks array directly, so that array must have a slot
	 * for every row the list can show.
	 */
	@Override
	public void bindView(ViewHolderHelper helper, InvestmentProject project, int position) {
		// A timer left from an earlier bind of this slot or of this row view is stopped first, so a
		// recycled row never keeps counting down for another project.
		if (ValueChecks.isNotEmpty(this.homeFragment.requestTasks[position]))
			this.homeFragment.requestTasks[position].cancel();
		// The tag key R.id.status_text is the same one written when a timer is started below, so a
		// view reused for a different position still finds its own timer.
		Object rowTimer = helper.getView(R.id.status_text, CustomTextView.class).getTag(R.id.status_text);
		if (rowTimer instanceof InvestProgressTimer)
			((InvestProgressTimer) rowTimer).cancel();
		// Clearing the tag means a row bound to a project without a countdown carries no timer
		// reference into its next bind.
		helper.getView(R.id.status_text, CustomTextView.class).setTag(R.id.status_text, null);
		// Only the first card shows the head line and divider and is pushed down by
		// card_title_height to make room for them; the other rows undo this, because a recycled
		// view may have been the first row.
		if (position == 0) {
			IntentUtil.show(helper.findView(R.id.iv_home_card_head_line));
			IntentUtil.show(helper.findView(R.id.title_divider_1));
			RelativeLayout.LayoutParams firstRowParams = (RelativeLayout.LayoutParams) helper.findView(R.id.card_view).getLayoutParams();
			// Side margins are 3.4% of screen width, truncated to int: on a 1080 px wide screen
			// 1080 × 0.034 = 36.72, giving 36 px.
			firstRowParams.setMargins((int) (App.screenWidth * 0.034D), this.homeFragment.getResources().getDimensionPixelSize(R.dimen.card_title_height), (int) (App.screenWidth * 0.034D), 0);
			helper.findView(R.id.card_view).setLayoutParams(firstRowParams);
		} else {
			IntentUtil.hide(helper.findView(R.id.iv_home_card_head_line));
			IntentUtil.hide(helper.findView(R.id.title_divider_1));
			RelativeLayout.LayoutParams rowParams = (RelativeLayout.LayoutParams) helper.findView(R.id.card_view).getLayoutParams();
			rowParams.setMargins((int) (App.screenWidth * 0.034D), 0, (int) (App.screenWidth * 0.034D), 0);
			helper.findView(R.id.card_view).setLayoutParams(rowParams);
		}
		helper.setText2(R.id.tv_home_prj_rate, FormatUtils.roundToTwoDecimals(project.getIncome()));
		helper.setText2(R.id.investment_period, project.getDuration());
		helper.setText2(R.id.home_prj_unit, FormatUtils.getFormattedString(R.string.card_prj_unit, new Object[] {project.getUnit()}));
		// Status 0 gets no progress text here; its status view is handed to the countdown timer
		// instead. Other statuses show the progress, e.g. process 45 gives "投资进度 45%".
		if (project.getStatus() != 0)
			helper.setText2(R.id.status_text, "投资进度 " + project.getProcess() + "%");
		// These defaults are set on every bind because the branches below change them only for
		// some statuses, and a recycled row would otherwise keep the previous project's look.
		helper.getView(R.id.status_text, CustomTextView.class).setCompoundDrawables(null, null, null, null);
		helper.getView(R.id.entry_btn, Button.class).setBackgroundDrawable(this.homeFragment.getResources().getDrawable(R.drawable.bg_project_list_item_green_button));
		helper.getView(R.id.tv_home_prj_rate, TextView.class).setTextColor(this.homeFragment.getResources().getColor(R.color.text_green_title));
		helper.getView(R.id.tv_rate_percent, TextView.class).setTextColor(this.homeFragment.getResources().getColor(R.color.text_green_title));
		// Status 1 is the only status that enables the button.
		if (project.getStatus() == 1) {
			helper.getView(R.id.entry_btn, Button.class).setText("我要投资");
			helper.getView(R.id.entry_btn, Button.class).setEnabled(true);
		} else {
			// Statuses 2, 3, 8, 9, 10 and any unlisted code grey out both rate texts and disable
			// the button, differing only in the label.
			switch (project.getStatus()) {
			case 0:
				helper.getView(R.id.entry_btn, Button.class).setBackgroundDrawable(this.homeFragment.getResources().getDrawable(R.drawable.bg_project_list_item_blue_button));
				helper.getView(R.id.status_text, CustomTextView.class).setCompoundDrawables(this.homeFragment.getResources().getDrawable(R.drawable.icon_clock), null, null, null);
				helper.getView(R.id.status_text, CustomTextView.class).layoutDrawables();
				// lastRequestTime is static, so every bind shares it. While it is still 0 it is
				// loaded from the "requestProjectTime" preference, and with no stored value it
				// falls back to the current time, which makes the elapsed term below zero.
				if (HomeFragment_0215.lastRequestTime == 0L) {
					HomeFragment_0215.lastRequestTime = PreferenceUtil.get("requestProjectTime", Long.valueOf(System.currentTimeMillis()));
				}
				// remaining time until start, minus the time elapsed since the list was requested
				long millisToStart = project.getStartleft() * 1000L - (System.currentTimeMillis() - HomeFragment_0215.lastRequestTime);
				// Example: startleft 120 s with 30 s passed since the request gives 120000 − 30000
				// = 90000 ms. The timer goes into the position's slot and, two lines down, onto
				// the status view; these are the two places the cancels at the top of this method
				// look.
				this.homeFragment.requestTasks[position] = new InvestProgressTimer(millisToStart, helper.getView(R.id.status_text, CustomTextView.class), helper.getView(R.id.entry_btn, Button.class));
				this.homeFragment.requestTasks[position].start();
				helper.getView(R.id.status_text, CustomTextView.class).setTag(R.id.status_text, this.homeFragment.requestTasks[position]);
				helper.getView(R.id.entry_btn, Button.class).setText("即将开始");
				break;
			case 2:
			case 8:
				helper.getView(R.id.tv_home_prj_rate, TextView.class).setTextColor(this.homeFragment.getResources().getColor(R.color.color_footprint_close));
				helper.getView(R.id.tv_rate_percent, TextView.class).setTextColor(this.homeFragment.getResources().getColor(R.color.color_footprint_close));
				helper.getView(R.id.entry_btn, Button.class).setText("满标复审");
				helper.getView(R.id.entry_btn, Button.class).setEnabled(false);
				break;
			case 3:
				helper.getView(R.id.tv_home_prj_rate, TextView.class).setTextColor(this.homeFragment.getResources().getColor(R.color.color_footprint_close));
				helper.getView(R.id.tv_rate_percent, TextView.class).setTextColor(this.homeFragment.getResources().getColor(R.color.color_footprint_close));
				helper.getView(R.id.entry_btn, Button.class).setText("结标复审");
				helper.getView(R.id.entry_btn, Button.class).setEnabled(false);
				break;
			case 9:
				helper.getView(R.id.tv_home_prj_rate, TextView.class).setTextColor(this.homeFragment.getResources().getColor(R.color.color_footprint_close));
				helper.getView(R.id.tv_rate_percent, TextView.class).setTextColor(this.homeFragment.getResources().getColor(R.color.color_footprint_close));
				helper.getView(R.id.entry_btn, Button.class).setText("正在还款");
				helper.getView(R.id.entry_btn, Button.class).setEnabled(false);
				break;
			case 10:
				helper.getView(R.id.tv_home_prj_rate, TextView.class).setTextColor(this.homeFragment.getResources().getColor(R.color.color_footprint_close));
				helper.getView(R.id.tv_rate_percent, TextView.class).setTextColor(this.homeFragment.getResources().getColor(R.color.color_footprint_close));
				helper.getView(R.id.entry_btn, Button.class).setText("还款完成");
				helper.getView(R.id.entry_btn, Button.class).setEnabled(false);
				break;
			default:
				helper.getView(R.id.tv_home_prj_rate, TextView.class).setTextColor(this.homeFragment.getResources().getColor(R.color.color_footprint_close));
				helper.getView(R.id.tv_rate_percent, TextView.class).setTextColor(this.homeFragment.getResources().getColor(R.color.color_footprint_close));
				helper.getView(R.id.entry_btn, Button.class).setText("我要投资");
				helper.getView(R.id.entry_btn, Button.class).setEnabled(false);
				break;
			}
		}
	}
}
