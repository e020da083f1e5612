/*
 * Subclassing Gson's TypeToken keeps LinkedList<AvailableCoupon> in the class signature, so Gson
 * can build that list type when it parses JSON.
 */
package com.dorlavo.appleinvest.ui.activity;

import com.dorlavo.appleinvest.model.bean.response.AvailableCoupon;
import com.google.gson.reflect.TypeToken;

import java.util.LinkedList;

/**
 * 可用红包列表
 */
class AvailableCouponListToken extends
		TypeToken<LinkedList<AvailableCoupon>> {
	final UseRedPacketActivity activity;

	AvailableCouponListToken(UseRedPacketActivity activity) {
		this.activity = activity;
	}
}
