/*
 * Lets Gson read LinkedList<DemandRecordResponse> from this subclass's type argument, so a JSON
 * array parses into a typed list of demand records.
 */
package com.dorlavo.appleinvest.ui.fragment;

import com.dorlavo.appleinvest.model.bean.response.DemandRecordResponse;
import com.google.gson.reflect.TypeToken;

import java.util.LinkedList;

class DemandRecordListType extends TypeToken<LinkedList<DemandRecordResponse>>{
    final DemandRecordFragment fragment;
    DemandRecordListType(DemandRecordFragment fragment){
        this.fragment = fragment;
    }
}
