/*
 * Gson TypeToken subclass that captures the generic type LinkedList<Bankcard>, so a JSON array can
 * be parsed into a list of cards.
 */
package com.dorlavo.appleinvest.ui.activity;

import com.dorlavo.appleinvest.model.bean.response.Bankcard;
import com.google.gson.reflect.TypeToken;

import java.util.LinkedList;

class BankcardListType extends TypeToken<LinkedList<Bankcard>> {

    private final MyBankcardsActivity activity;

    BankcardListType(MyBankcardsActivity activity) {
        super();
        this.activity = activity;
    }
}
