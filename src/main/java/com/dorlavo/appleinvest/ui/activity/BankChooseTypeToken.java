/*
 * Gson type token for a LinkedList of Bank, used to parse a JSON array into that generic list.
 */
package com.dorlavo.appleinvest.ui.activity;

import com.dorlavo.appleinvest.model.bean.response.Bank;
import com.google.gson.reflect.TypeToken;

import java.util.LinkedList;

class BankChooseTypeToken extends TypeToken<LinkedList<Bank>> {

	final BankChooseActivity activity;
	
	// BankChooseActivity builds it without an activity.
	BankChooseTypeToken() {
		// Delegates with null, so activity stays null for tokens built this way.
		this(null);
	}

	BankChooseTypeToken(BankChooseActivity activity) {
		this.activity = activity;
	}
	
}
