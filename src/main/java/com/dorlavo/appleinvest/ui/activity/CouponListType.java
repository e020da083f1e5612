/*
 * Gson TypeToken that captures LinkedList<Coupon>, letting a JSON array of coupons be parsed with
 * its element type.
 */
package com.dorlavo.appleinvest.ui.activity;

import com.dorlavo.appleinvest.model.bean.response.Coupon;
import com.google.gson.reflect.TypeToken;

import java.util.LinkedList;

class CouponListType extends TypeToken<LinkedList<Coupon>> {

    private final MyCouponsActivity activity;

    CouponListType(MyCouponsActivity activity) {
        super();
        this.activity = activity;
    }
}
