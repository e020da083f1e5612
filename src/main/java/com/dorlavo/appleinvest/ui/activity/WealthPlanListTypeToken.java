/*
 * Gson type token for a LinkedList of WealthPlan, used to parse a JSON array into that generic
 * list; the activity is only stored.
 */
package com.dorlavo.appleinvest.ui.activity;

import com.dorlavo.appleinvest.model.bean.response.WealthPlan;
import com.google.gson.reflect.TypeToken;

import java.util.LinkedList;

class WealthPlanListTypeToken extends TypeToken<LinkedList<WealthPlan>> {

	final WealthPlanListActivity activity;
	
	WealthPlanListTypeToken(WealthPlanListActivity activity) {
		this.activity = activity;
	}
	
}
