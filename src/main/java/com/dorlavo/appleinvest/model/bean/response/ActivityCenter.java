/*
 * A read-only entry that pairs a title with the URL of its detail page and the URL of its banner
 * image. It has no setters, so its values come only from the data it was built from.
 */
package com.dorlavo.appleinvest.model.bean.response;

import com.talraro.library.base.BaseBean;

/**
 * One entry of the activity center or the help center: title, detail page URL and banner image URL.
 */
public class ActivityCenter extends BaseBean {

    String title;
    String detailurl;
    String bannerimg;

    public String getTitle() {
        return title;
    }

    public String getDetailurl() {
        return detailurl;
    }

    public String getBannerimg() {
        return bannerimg;
    }
}
