/*
 * Captures LinkedList<TradeRecord> as a Gson TypeToken subclass, so JSON arrays can be parsed into
 * that exact list type.
 */
package com.dorlavo.appleinvest.ui.activity;

import com.dorlavo.appleinvest.model.bean.response.TradeRecord;
import com.google.gson.reflect.TypeToken;

import java.util.LinkedList;

class TradeRecordListToken extends TypeToken<LinkedList<TradeRecord>> {
	final TradeRecordActivity activity;

	TradeRecordListToken(TradeRecordActivity activity) {
		this.activity = activity;
	}
}
