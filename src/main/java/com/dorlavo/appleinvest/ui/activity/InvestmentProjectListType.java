/*
 * Gson TypeToken subclass that captures LinkedList<InvestmentProject>, so a JSON array of projects
 * keeps its element type when parsed.
 */
package com.dorlavo.appleinvest.ui.activity;

import com.dorlavo.appleinvest.model.bean.response.InvestmentProject;
import com.google.gson.reflect.TypeToken;

import java.util.LinkedList;

class InvestmentProjectListType extends TypeToken<LinkedList<InvestmentProject>> {

    private final InvestmentProjectListActivity activity;

    InvestmentProjectListType(InvestmentProjectListActivity activity) {
        super();
        this.activity = activity;
    }
}
