/*
 * Gson type token that captures LinkedList<InvestmentProject>, so a JSON array of projects can be
 * parsed into that generic list.
 */
package com.dorlavo.appleinvest.ui.fragment;

import com.dorlavo.appleinvest.model.bean.response.InvestmentProject;
import com.google.gson.reflect.TypeToken;

import java.util.LinkedList;

class HomeProjectListType extends TypeToken<LinkedList<InvestmentProject>> {
	final HomeFragment_0215 homeFragment;
	
	// HomeFragment_0215 builds it without passing itself.
	HomeProjectListType() {
		this(null);
	}

	/**
	 * Only stores the fragment reference; the token's type comes from the superclass's type
	 * argument.
	 */
	HomeProjectListType(HomeFragment_0215 homeFragment) {
		this.homeFragment = homeFragment;
	}
}
