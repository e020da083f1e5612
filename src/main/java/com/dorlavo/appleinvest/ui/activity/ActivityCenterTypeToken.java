/*
 * Gson type token for a LinkedList of ActivityCenter, so a JSON array can be parsed into that
 * generic list; the activity is only stored.
 */
package com.dorlavo.appleinvest.ui.activity;

import com.dorlavo.appleinvest.model.bean.response.ActivityCenter;
import com.google.gson.reflect.TypeToken;

import java.util.LinkedList;

class ActivityCenterTypeToken extends TypeToken<LinkedList<ActivityCenter>> {

	final ActivityCenterActviity activity;
	
	ActivityCenterTypeToken(ActivityCenterActviity activity) {
		this.activity = activity;
	}
	
}
