/*
 * Shows one wealth plan chosen by its investid extra. The id is read in initExtras and put into
 * the request attributes in initEvents, then the plan is requested on first load and again on
 * every resume. handleMessage parses the reply into wealthPlan, and bindPlan fills the labels and
 * builds two tab fragments. showFragment swaps those fragments as the radio group changes. The
 * calculator and join buttons hand the current plan on to other screens.
 */
package com.dorlavo.appleinvest.ui.activity;

import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.InjectView;

import com.dorlavo.appleinvest.R;
import com.dorlavo.appleinvest.model.bean.response.WealthPlan;
import com.dorlavo.appleinvest.tools.RequestUtil;
import com.dorlavo.appleinvest.ui.fragment.ProductIntroductionFragment;
import com.talraro.library.base.BaseTrackActivity;
import com.talraro.library.customview.CircleButton;
import com.talraro.library.customview.ScrollViewContainer;
import com.talraro.library.tools.DialogUtil;
import com.talraro.library.tools.FormatUtils;
import com.talraro.library.tools.IntentUtil;
import com.talraro.library.tools.JsonResultUtils;
import com.talraro.library.tools.PreferenceUtil;
import com.talraro.library.tools.ToastUtil;
import com.talraro.library.tools.ValueChecks;

public class WealthPlanDetailActivity extends BaseTrackActivity implements
		RadioGroup.OnCheckedChangeListener {

	@InjectView(R.id.fl_content)
	FrameLayout flContent;
	@InjectView(R.id.rg_detail)
	RadioGroup rgDetail;
	@InjectView(R.id.ib_calculator)
	CircleButton ibCalculator;
	@InjectView(R.id.btn_join)
	Button btnJoin;
	/**
	 * 总金额
	 */
	@InjectView(R.id.tv_total_money)
	TextView tvTotalMoney;
	/**
	 * 完成百分比
	 */
	@InjectView(R.id.pb_complete_percent)
	ProgressBar pbCompletePercent;
	/**
	 * 完成进度
	 */
	@InjectView(R.id.tv_progress)
	TextView tvProgress;
	/**
	 * 剩余金额
	 */
	@InjectView(R.id.tv_left_money)
	TextView tvLeftMoney;
	/**
	 * 月收益率
	 */
	@InjectView(R.id.tv_income_percent)
	TextView tvIncomePercent;
	/**
	 * （月）限期
	 */
	@InjectView(R.id.tv_month_limit)
	TextView tvMonthLimit;

	@InjectView(R.id.tv_unit)
	TextView tvUnit;

	@InjectView(R.id.tv_guarantee)
	TextView tvGuarantee;
	@InjectView(R.id.tv_threshold)
	TextView tvThreshold;
	@InjectView(R.id.tv_earningmode)
	TextView tvEarningmode;

	@InjectView(R.id.iv_arrow_up)
	ImageView ivArrowUp;

	@InjectView(R.id.svc_content)
	ScrollViewContainer svcContent;

	/**
	 * Fragment now visible in fl_content; showFragment compares against it so that picking the
	 * same tab again commits no transaction.
	 */
	Fragment currentFragment;
	ProductIntroductionFragment introFragment;
	ProductIntroductionFragment joinRecordFragment;

	String investId;
	WealthPlan wealthPlan;

	@Override
	public int getLayoutId() {
		return R.layout.activity_wealth_plan_detail;
	}

	@Override
	public void initExtras() {
		super.initExtras();
		investId = bundle.getString("investid");
	}

	@Override
	public void initEvents() {
		attributes.put("investid", investId);
	}

	@Override
	public void initData() {
		// The progress dialog covers the first request; handleMessage calls hideLoading for every
		// message it receives.
		RequestUtil.sendPost("fortuneproject", attributes, handler, 20);
		DialogUtil.showProgress(context, false);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Requesting again on each resume refreshes the amounts after returning from another
		// screen. Each reply rebinds everything, including new fragments.
		RequestUtil.sendPost("fortuneproject", attributes, handler, 20);
	}

	@Override
	public boolean handleMessage(Message msg) {
		// This runs before the what check, so any message, not only the plan reply, ends the
		// loading state.
		hideLoading();
		switch (msg.what) {
		case 20:
			wealthPlan = JsonResultUtils.parseData(WealthPlan.class, msg);
			// An empty or missing plan leaves the labels as they were, though wealthPlan itself is
			// already overwritten with the parsed value.
			if (ValueChecks.isNotEmpty(wealthPlan)) {
				bindPlan();
			}
			break;

		default:
			break;
		}
		return true;
	}

	private void bindPlan() {
		titleView.setTitleText(wealthPlan.getInvestname());
		// Amounts are in hundredths, so they are divided by 100.0 first. For example, a total of
		// 1234500 becomes the string "12345.0" before thousands formatting.
		tvTotalMoney.setText(FormatUtils.formatThousands(
				"" + (wealthPlan.getTotal() / 100.0), false));
		IntentUtil.show(pbCompletePercent);
		pbCompletePercent.setProgress(wealthPlan.getProcess());
		tvProgress.setText(FormatUtils.getFormattedString(R.string.format_progress_percent, new Object[] { wealthPlan.getProcess()+"" }));
		// The remaining amount is scaled the same way and rounded to two places: 50050 gives 500.5
		// before formatDouble.
		tvLeftMoney.setText(FormatUtils.getFormattedString(R.string.format_left_money,
				new Object[] { FormatUtils.formatDouble(FormatUtils
						.roundToTwoDecimals(wealthPlan.getLeft() / 100.0)) }));
		tvIncomePercent.setText(FormatUtils.formatDecimal(wealthPlan.getIncome()));
		tvMonthLimit.setText(wealthPlan.getDuration());
		tvGuarantee.setText(wealthPlan.getGuarantee());
		// The threshold is divided by 100.0 only for display; onClick compares and passes on the
		// raw value.
		tvThreshold.setText(FormatUtils.getFormattedString(R.string.format_threshold,new Object[] { FormatUtils.formatDouble(wealthPlan.getThreshold()/100.0) }));
		tvEarningmode.setText(wealthPlan.getEarningmode());
		
		// Each reply builds fresh fragments for both tabs and then shows the introduction one,
		// hiding whichever fragment was current.
		introFragment = ProductIntroductionFragment.newInstance(wealthPlan
				.getProductintroduce());
		joinRecordFragment = ProductIntroductionFragment
				.newInstance(wealthPlan.getJoinrecored());
		showFragment(introFragment);
	}

	@Override
	public void initPage(Bundle savedInstanceState) {
		// The rate unit is set once here to a fixed month label rather than taken from the plan.
		tvUnit.setText(FormatUtils.getFormattedString(R.string.format_interest_unit, new Object[] { "月" }));
	}

	@Override
	public void initViews() {
		rgDetail.setOnCheckedChangeListener(this);
		ibCalculator.setOnClickListener(this);
		btnJoin.setOnClickListener(this);
		svcContent
				.setOnContainerChange(new WealthPlanDetailOffsetListener(this));
	}

	@Override
	public void onCheckedChanged(RadioGroup arg0, int checkedId) {
		switch (checkedId) {
		case R.id.rb_product_introduction:
			showFragment(introFragment);
			break;
		case R.id.rb_join_record:
			showFragment(joinRecordFragment);
			break;
		default:
			break;
		}
	}

	/**
	 * A fragment is added on its first use and only shown after that, so tabs keep their state
	 * across switches. The previous fragment is hidden in the same transaction.
	 */
	public void showFragment(Fragment fragment) {
		if (currentFragment != fragment) {
			FragmentTransaction transaction = fragmentManager.beginTransaction();
			if (currentFragment != null) {
				transaction.hide(currentFragment);
			}
			if (!fragment.isAdded()) {
				transaction.add(R.id.fl_content, fragment).commit();
			} else {
				transaction.show(fragment).commit();
			}
		}
		currentFragment = fragment;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ib_calculator:
			// The calculator does nothing until a plan has loaded.
			if (wealthPlan == null) {
				break;
			}
			// Income and threshold go to the forecast screen as raw values; the duration and the
			// fixed month unit go as strings.
			getBundle().putString("investname", wealthPlan.getInvestname());
			bundle.putDouble("income", wealthPlan.getIncome());
			bundle.putString("duration", wealthPlan.getDuration());
			bundle.putString("unit", "月");
			bundle.putDouble("threshold", wealthPlan.getThreshold());
			IntentUtil.openActivity(context, IncomeForecastActivity.class, bundle);
			break;
		case R.id.btn_join:
			// The checks run in order: no login opens the login screen, a left of 0 shows the
			// "full" toast, and a left below the threshold shows the "insufficient" toast. For
			// example, left 5000 with threshold 10000 stops at the third check. Only a plan that
			// passes all three is sent to the join screen.
			if (!PreferenceUtil.get("logined", Boolean.valueOf(false))) {
				IntentUtil.openActivity(context, LoginActivity.class);
				break;
			}
			if (wealthPlan.getLeft() == 0) {
				ToastUtil.showToast("投资金额已满");
				break;
			}
			if (wealthPlan.getLeft() < wealthPlan.getThreshold()) {
				ToastUtil.showToast("投资金额不足");
				break;
			}
			getBundle().putSerializable("wealthplan", wealthPlan);
			IntentUtil.openActivity(context, InvestProjectJoinInActivity.class, bundle);
			break;
		default:
			break;
		}
	}
}
