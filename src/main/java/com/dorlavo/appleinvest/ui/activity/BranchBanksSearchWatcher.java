/*
 * Passes each edit of the search field to the branch adapter's keyword filter, so the list narrows
 * as the user types.
 */
package com.dorlavo.appleinvest.ui.activity;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Filters the branch list by the typed keyword; empty text shows the whole list again.
 */
class BranchBanksSearchWatcher implements TextWatcher {
	final BranchBanksActivity activity;

	BranchBanksSearchWatcher(BranchBanksActivity activity) {
		this.activity = activity;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	/**
	 * Android's Filter.filter runs on a worker thread and publishes on the UI thread, so a new
	 * keystroke replaces a pending request instead of blocking the UI.
	 */
	@Override
	public void afterTextChanged(Editable s) {
		// Every edit starts a new filter pass, including edits that delete text.
		activity.bankAdapter.getKeywordFilter().filter(s.toString());
	}
}
