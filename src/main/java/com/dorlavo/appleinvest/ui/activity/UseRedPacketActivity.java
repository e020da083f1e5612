/*
 * Lets the user pick one coupon from a radio list and returns the choice to the calling screen.
 * With condition 5, two fixed options are built locally and no request is made. Otherwise
 * available coupons are fetched and listed, with a no-coupon option last. Each radio button's id
 * equals its index in the group, so a checked id doubles as a list index. Any pick finishes the
 * screen, and finish() turns the selection into the activity result.
 */
package com.dorlavo.appleinvest.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.InjectView;

import com.dorlavo.appleinvest.R;
import com.dorlavo.appleinvest.model.bean.request.AvailableCouponRequest;
import com.dorlavo.appleinvest.model.bean.response.AvailableCoupon;
import com.dorlavo.appleinvest.tools.AppTools;
import com.dorlavo.appleinvest.tools.RequestUtil;
import com.talraro.library.base.BaseTrackActivity;
import com.talraro.library.tools.FormatUtils;
import com.talraro.library.tools.IntentUtil;
import com.talraro.library.tools.JsonResultUtils;
import com.talraro.library.tools.ValueChecks;

import java.util.LinkedList;

public class UseRedPacketActivity extends BaseTrackActivity implements android.widget.RadioGroup.OnCheckedChangeListener {
	LinkedList<AvailableCoupon> coupons;
	@InjectView(R.id.rg_redpackets)
	RadioGroup rgRedPackets;
	AvailableCoupon selectedCoupon;
	AvailableCouponRequest couponRequest;
	@InjectView(R.id.tv_red_packet_empty)
	TextView emptyView;
	/**
	 * 5 means the fixed fee-waiver choice, 1 formats coupons as red packets, and any other value
	 * formats them as interest increases.
	 */
	int condition;
	double loanMoney;
	String investId;
	String couponName = "";
	/**
	 * Number of the coupon the caller already chose. The matching option starts checked.
	 */
	String couponNum = "";

	@Override
	public void initExtras() {
		super.initExtras();
		condition = bundle.getInt("condition");
		loanMoney = bundle.getDouble("loanmoney");
		investId = bundle.getString("investid");
		couponNum = bundle.getString("couponnum");
	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_redpackets;
	}

	@Override
	public void initEvents() {
		// With condition 5, couponRequest stays null, and initData skips sending as well.
		if (condition != 5) {
			couponRequest = AppTools.fillUserBase(new AvailableCouponRequest());
			if (ValueChecks.isNotEmpty(couponRequest)) {
				couponRequest.setCondition(condition);
				couponRequest.setLoanmoney(loanMoney);
				couponRequest.setInvestid(investId);
			}
		}
	}

	@Override
	public void initData() {
		if (condition != 5) {
			showLoading();
			RequestUtil.sendPost("availablecoupon", couponRequest, handler, 20);
		}
	}

	@Override
	public boolean handleMessage(Message msg) {
		hideLoading();
		// Only what 20 is handled. On any other reply, emptyView stays visible and no options
		// appear.
		switch (msg.what) {
		case 20:
			coupons = JsonResultUtils.parseData(new AvailableCouponListToken(this), msg);
			populateCoupons();
			break;
		}
		return true;
	}

	/**
	 * 被选中的索引
	 */
	private int selectedIndex = -1;

	@Override
	public void initPage(Bundle savedInstanceState) {
		if (condition == 5) {
			IntentUtil.hide(emptyView);
			addOption("每月一次提现减免手续费");
			addOption("不使用优惠券");
			if (ValueChecks.isNotEmpty(couponNum)) {
				couponName = "每月一次提现减免手续费";
				selectedIndex = 0;
			}
			// check(selectedIndex) works because ids equal indexes. With no preselection, the last
			// option is checked. The listener is attached after check so that this initial
			// selection does not fire onCheckedChanged and close the screen.
			rgRedPackets.check(selectedIndex == -1 ? rgRedPackets.getChildAt(rgRedPackets.getChildCount() - 1).getId()
					: selectedIndex);
			rgRedPackets.setOnCheckedChangeListener(this);
		}
	}

	private void populateCoupons() {
		IntentUtil.hide(emptyView);
		if (ValueChecks.hasItems(coupons)) {
			int size = coupons.size();
			for (int i = 0; i < size; i++) {
				String couponName;
				if (condition == 1) {
					couponName = FormatUtils.getFormattedString(R.string.coupon_red_packet,
							(int) coupons.get(i).getAmount(), coupons.get(i).getCouponnum());
				} else {
					// The amount is divided by 100 before formatting, so 250 is passed as 2.5.
					couponName = FormatUtils.getFormattedString(R.string.coupon_interest_increase,
							FormatUtils.formatDouble(coupons.get(i).getAmount() / 100), coupons.get(i).getCouponnum());
				}
				addOption(couponName);
				// If several coupons match couponNum, the last match wins.
				if (ValueChecks.isNotEmpty(couponNum) && couponNum.equals(coupons.get(i).getCouponnum())) {
					this.couponName = couponName;
					selectedCoupon = coupons.get(i);
					selectedIndex = i;
				}
			}
		}
		addOption("不使用优惠券");
		// The no-coupon option gets id coupons.size(), or 0 when no coupons came back.
		rgRedPackets.check(selectedIndex == -1 ? rgRedPackets.getChildAt(rgRedPackets.getChildCount() - 1).getId()
				: selectedIndex);
		rgRedPackets.setOnCheckedChangeListener(this);
	}

	private void addOption(String couponName) {
		RadioButton redPacket = (RadioButton) getLayoutInflater().inflate(R.layout.radio_redpackets, null);
		// -1 and -2 are MATCH_PARENT and WRAP_CONTENT.
		redPacket.setLayoutParams(new ViewGroup.LayoutParams(-1, -2));
		redPacket.setText(couponName);
		// The id is the child count before adding, which is the new button's index. Views added to
		// the group by any other means would break this index mapping.
		redPacket.setId(rgRedPackets.getChildCount());
		IntentUtil.styleCompoundButton(redPacket);
		rgRedPackets.addView(redPacket);
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		RadioButton rbRedPacket = (RadioButton) group.getChildAt(checkedId);
		couponName = rbRedPacket.getText().toString();
		selectedIndex = checkedId;
		// The last option, with id coupons.size(), means no coupon. With condition 5 the coupons
		// list is null, so selectedCoupon becomes null.
		if ((ValueChecks.hasItems(coupons)) && (checkedId != coupons.size())) {
			selectedCoupon = coupons.get(checkedId);
		} else {
			selectedCoupon = null;
		}
		finish();
	}

	@Override
	public void finish() {
		// The fee-waiver choice returns only its name, with no coupon object.
		if (condition == 5 && selectedIndex == 0) {
			getBundle().putString("couponName", couponName);
			Intent intent = new Intent();
			intent.putExtras(bundle);
			setResult(Activity.RESULT_OK, intent);
		} else if (selectedCoupon != null) {
			getBundle().putString("couponName", couponName);
			bundle.putSerializable("coupon", selectedCoupon);
			Intent intent = new Intent();
			intent.putExtras(bundle);
			setResult(Activity.RESULT_OK, intent);
		} else {
			// 301 tells the caller that no coupon was chosen. Back also passes through finish(),
			// so a preselected coupon is still returned with RESULT_OK.
			setResult(301);
		}
		super.finish();
	}

}
