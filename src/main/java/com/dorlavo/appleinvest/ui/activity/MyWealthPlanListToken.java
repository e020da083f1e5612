/*
 * Gives Gson the full LinkedList<MyWealthPlan> type through TypeToken subclassing, so a JSON array
 * parses into that list.
 */
package com.dorlavo.appleinvest.ui.activity;

import com.dorlavo.appleinvest.model.bean.response.MyWealthPlan;
import com.google.gson.reflect.TypeToken;

import java.util.LinkedList;

class MyWealthPlanListToken extends TypeToken<LinkedList<MyWealthPlan>> {
	final MyWealthPlanActivity activity;

	MyWealthPlanListToken(MyWealthPlanActivity activity) {
		this.activity = activity;
	}
}
