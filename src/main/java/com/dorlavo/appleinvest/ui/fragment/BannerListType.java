/*
 * Lets Gson read LinkedList<Banner> from this subclass's type argument, so a JSON array parses
 * into a typed list of banners.
 */
package com.dorlavo.appleinvest.ui.fragment;

import com.dorlavo.appleinvest.model.bean.response.Banner;
import com.google.gson.reflect.TypeToken;

import java.util.LinkedList;

class BannerListType extends TypeToken<LinkedList<Banner>>{
    final HomeFragment fragment;
    // HomeFragment_0215 builds it without a fragment.
    BannerListType() {
        this(null);
    }

    BannerListType(HomeFragment fragment){
        this.fragment = fragment;
    }
}
