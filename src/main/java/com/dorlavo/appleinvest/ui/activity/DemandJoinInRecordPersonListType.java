/*
 * Gson TypeToken subclass whose generic argument captures LinkedList<Person>, so a JSON array of
 * records can be parsed into that list type.
 */
package com.dorlavo.appleinvest.ui.activity;

import com.dorlavo.appleinvest.model.bean.response.Person;
import com.google.gson.reflect.TypeToken;

import java.util.LinkedList;

class DemandJoinInRecordPersonListType extends TypeToken<LinkedList<Person>> {

    final DemandJoinInRecordActivity activity;

    DemandJoinInRecordPersonListType(DemandJoinInRecordActivity activity) {
        super();
        this.activity = activity;
    }
}
