/*
 * Watches the card number field of RechargeActivity. When the typed number no longer matches the
 * card that was verified, it clears the verified bank so the number must be checked again.
 */
package com.dorlavo.appleinvest.ui.activity;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Drops the bank found for the card number once the typed number differs from it, so the new
 * number is verified again on focus loss or on the next step.
 */
class CardNoWatcher implements TextWatcher {
    final RechargeActivity activity;

    CardNoWatcher(RechargeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // A card on record is shown masked and is never typed, so its text is not checked.
        if (!activity.hasRecord && activity.bankVerified) {
            // The grouping watcher adds spaces; the verified number has none.
            String cardNo = s.toString().replace(" ", "");
            // For example, if 6222020012345678 was verified and the user types "6222 0200 1234
            // 5679", the digits differ, so the bank is reset. If the user only retypes a space,
            // the digits still match and nothing happens.
            if (!cardNo.equals(activity.cardNo)) {
                activity.resetBankCard();
            }
        }
    }
}
