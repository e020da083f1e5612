/*
 * Lets Gson read LinkedList<VipFinance> from this subclass's type argument, so a JSON array parses
 * into a typed VIP product list.
 */
package com.dorlavo.appleinvest.ui.fragment;

import com.dorlavo.appleinvest.model.bean.response.VipFinance;
import com.google.gson.reflect.TypeToken;

import java.util.LinkedList;

class VipFinanceListType extends TypeToken<LinkedList<VipFinance>>{
    final HomeFragment fragment;
    VipFinanceListType(HomeFragment fragment){
        this.fragment = fragment;
    }
}
