/*
 * On any change of the coupon check, whether it became checked or not, resets the coupon prompt,
 * drops the chosen coupon, zeroes the coupon amount and recalculates the amount.
 */
package com.dorlavo.appleinvest.ui.activity;

import android.view.View;

import com.talraro.library.callback.CheckedChangeListener;

class InvestProjectJoinInCouponListener implements CheckedChangeListener {

    final InvestProjectJoinInActivity activity;

    InvestProjectJoinInCouponListener(InvestProjectJoinInActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(View view, boolean isChecked) {
        activity.tvCenter.setText("选择是否使用优惠券");
        activity.selectedCoupon = null;
        activity.couponAmount = 0.00;
        activity.refreshAmount();
    }

}
