/*
 * Gson type token for a LinkedList of BranchBank, used to parse a JSON array into that generic
 * list; the activity is only stored.
 */
package com.dorlavo.appleinvest.ui.activity;

import com.dorlavo.appleinvest.model.bean.response.BranchBank;
import com.google.gson.reflect.TypeToken;

import java.util.LinkedList;

class BranchBanksTypeToken extends TypeToken<LinkedList<BranchBank>> {

	final BranchBanksActivity activity;
	
	BranchBanksTypeToken(BranchBanksActivity activity) {
		this.activity = activity;
	}
	
}
