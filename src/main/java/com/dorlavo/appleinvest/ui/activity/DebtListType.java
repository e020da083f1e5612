/*
 * Gson TypeToken capturing LinkedList<MyDebt>, so a JSON array can be parsed into debt records.
 */
package com.dorlavo.appleinvest.ui.activity;

import com.dorlavo.appleinvest.model.bean.response.MyDebt;
import com.google.gson.reflect.TypeToken;

import java.util.LinkedList;

class DebtListType extends TypeToken<LinkedList<MyDebt>> {

    private final MyDebtActivity activity;

    DebtListType(MyDebtActivity activity) {
        super();
        this.activity = activity;
    }
}
