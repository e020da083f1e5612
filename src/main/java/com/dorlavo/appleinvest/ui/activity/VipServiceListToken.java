/*
 * Subclasses Gson's TypeToken to carry LinkedList<VIPService>, so a JSON array can be parsed into
 * that list type.
 */
package com.dorlavo.appleinvest.ui.activity;

import com.dorlavo.appleinvest.model.bean.response.VIPService;
import com.google.gson.reflect.TypeToken;

import java.util.LinkedList;

class VipServiceListToken extends TypeToken<LinkedList<VIPService>> {
	final VIPServiceChooseActivity activity;

	VipServiceListToken(VIPServiceChooseActivity activity) {
		this.activity = activity;
	}
}
