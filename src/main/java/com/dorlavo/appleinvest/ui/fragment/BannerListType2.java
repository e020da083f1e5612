/*
 * Gson type token that captures LinkedList<Banner>, so a JSON array of banners can be parsed into
 * that generic list type.
 */
package com.dorlavo.appleinvest.ui.fragment;

import com.dorlavo.appleinvest.model.bean.response.Banner;
import com.google.gson.reflect.TypeToken;

import java.util.LinkedList;

class BannerListType2 extends TypeToken<LinkedList<Banner>> {
	final HomeFragment_0215 homeFragment;
	
	BannerListType2(HomeFragment_0215 homeFragment) {
		this.homeFragment = homeFragment;
	}
}
