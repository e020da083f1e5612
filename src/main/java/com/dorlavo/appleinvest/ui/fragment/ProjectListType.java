/*
 * Gson type token that captures LinkedList<InvestmentProject>, so a JSON array of projects can be
 * parsed into that list type.
 */
package com.dorlavo.appleinvest.ui.fragment;

import com.dorlavo.appleinvest.model.bean.response.InvestmentProject;
import com.google.gson.reflect.TypeToken;

import java.util.LinkedList;

class ProjectListType extends TypeToken<LinkedList<InvestmentProject>> {
	final InvestmentProjectListFragment listFragment;
	
	// InvestmentProjectListFragment builds it without passing itself.
	ProjectListType() {
		this(null);
	}

	/**
	 * Keeps the given fragment reference; the no-argument constructor stores null.
	 */
	ProjectListType(InvestmentProjectListFragment listFragment) {
		this.listFragment = listFragment;
	}
}
