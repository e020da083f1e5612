/*
 * Gson type token for a LinkedList of Advisory, used to parse a JSON array into that generic list;
 * the activity is only stored.
 */
package com.dorlavo.appleinvest.ui.activity;

import com.dorlavo.appleinvest.model.bean.response.Advisory;
import com.google.gson.reflect.TypeToken;

import java.util.LinkedList;

class AdvisoryListTypeToken extends TypeToken<LinkedList<Advisory>> {
	
	final AdvisoryListActivity activity;
	
	AdvisoryListTypeToken(AdvisoryListActivity activity) {
		this.activity = activity;
	}
	
}
