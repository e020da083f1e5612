/*
 * Gson TypeToken subclass capturing LinkedList<Income>, so the income detail JSON list can be
 * parsed into that type.
 */
package com.dorlavo.appleinvest.ui.activity;

import com.dorlavo.appleinvest.model.bean.response.Income;
import com.google.gson.reflect.TypeToken;

import java.util.LinkedList;

class IncomeDetailIncomeListType extends TypeToken<LinkedList<Income>> {

    final IncomeDetailActivity activity;

    IncomeDetailIncomeListType(IncomeDetailActivity activity) {
        super();
        this.activity = activity;
    }
}
