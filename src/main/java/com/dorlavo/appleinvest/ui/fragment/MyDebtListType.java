/*
 * Lets Gson read LinkedList<MyDebt> from this subclass's type argument, so a JSON array parses
 * into a typed debt list.
 */
package com.dorlavo.appleinvest.ui.fragment;

import com.dorlavo.appleinvest.model.bean.response.MyDebt;
import com.google.gson.reflect.TypeToken;

import java.util.LinkedList;

class MyDebtListType extends TypeToken<LinkedList<MyDebt>>{
    final MyDebtFragment fragment;
    MyDebtListType(MyDebtFragment fragment){
        this.fragment = fragment;
    }
}
