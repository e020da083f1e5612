/*
 * A read-only coupon of the user.
 */
package com.dorlavo.appleinvest.model.bean.response;

import com.talraro.library.base.BaseBean;

/**
 * One coupon of the user: status text (e.g. "可使用"), amount in cents, number, description (may hold <br>), valid-until date in seconds.
 */
public class Coupon extends BaseBean {

    /**
     * The status is text from the server and is compared as a string, not as a code.
     */
    String status;
    /**
     * The amount is an int in cents. For example, 500 is 5 yuan.
     */
    int amount;
    String couponnum;
    /**
     * The description may contain <br> tags, so it must be rendered as HTML or have the tags
     * replaced before it is shown as plain text.
     */
    String description;
    long validdate;

    public String getStatus() {
        return status;
    }

    public int getAmount() {
        return amount;
    }

    public String getCouponnum() {
        return couponnum;
    }

    public String getDescription() {
        return description;
    }

    public long getValiddate() {
        return validdate;
    }
}
