/*
 * Serializable holder for a single int coupon value, read and written only through its getter and
 * setter.
 */
package com.dorlavo.appleinvest.model.bean.response;

import java.io.Serializable;

public class WithdrawCoupon implements Serializable {
    int coupon;

    public int getCoupon() {
        return coupon;
    }

    public void setCoupon(int coupon) {
        this.coupon = coupon;
    }
}
