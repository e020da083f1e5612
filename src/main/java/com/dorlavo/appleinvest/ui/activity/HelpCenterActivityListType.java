/*
 * Gson TypeToken subclass capturing LinkedList<ActivityCenter>, so the help center's JSON list can
 * be parsed into that type.
 */
package com.dorlavo.appleinvest.ui.activity;

import com.dorlavo.appleinvest.model.bean.response.ActivityCenter;
import com.google.gson.reflect.TypeToken;

import java.util.LinkedList;

class HelpCenterActivityListType extends TypeToken<LinkedList<ActivityCenter>> {

    final HelpCenterActviity activity;

    HelpCenterActivityListType(HelpCenterActviity activity) {
        super();
        this.activity = activity;
    }

}
