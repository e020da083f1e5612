/*
 * Holds a double amount and two strings, expireddate and couponnum, through plain accessors with
 * no parsing or checks.
 */
package com.dorlavo.appleinvest.model.bean.response;

import com.talraro.library.base.BaseBean;

public class AvailableCoupon extends BaseBean {

    double amount;
    /**
     * Kept as a raw string, and nothing here turns it into a date, so callers get back exactly
     * what was set.
     */
    String expireddate;
    String couponnum;

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public String getExpireddate() {
        return expireddate;
    }

    public void setExpireddate(String expireddate) {
        this.expireddate = expireddate;
    }

    public String getCouponnum() {
        return couponnum;
    }

    public void setCouponnum(String couponnum) {
        this.couponnum = couponnum;
    }
}
