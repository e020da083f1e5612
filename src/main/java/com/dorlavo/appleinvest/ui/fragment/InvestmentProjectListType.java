/*
 * Lets Gson read LinkedList<InvestmentProject> from this subclass's type argument, so a JSON array
 * parses into a typed project list.
 */
package com.dorlavo.appleinvest.ui.fragment;

import com.dorlavo.appleinvest.model.bean.response.InvestmentProject;
import com.google.gson.reflect.TypeToken;

import java.util.LinkedList;

class InvestmentProjectListType extends TypeToken<LinkedList<InvestmentProject>>{
    final HomeFragment fragment;
    
    InvestmentProjectListType(HomeFragment fragment){
        this.fragment = fragment;
    }
    
}
