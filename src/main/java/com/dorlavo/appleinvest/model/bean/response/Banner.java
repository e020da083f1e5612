/*
 * Holds three strings, bannertitle, bannerurl and bannerimg, behind plain getters and setters, and
 * nothing here loads or checks them.
 */
package com.dorlavo.appleinvest.model.bean.response;

import com.talraro.library.base.BaseBean;

public class Banner extends BaseBean {

    String bannertitle;
    /**
     * Each string field starts as null, so reading one that was never set returns null.
     */
    String bannerurl;
    String bannerimg;

    public String getBannertitle() {
        return bannertitle;
    }

    public void setBannertitle(String bannertitle) {
        this.bannertitle = bannertitle;
    }

    public String getBannerurl() {
        return bannerurl;
    }

    public void setBannerurl(String bannerurl) {
        this.bannerurl = bannerurl;
    }

    public String getBannerimg() {
        return bannerimg;
    }

    public void setBannerimg(String bannerimg) {
        this.bannerimg = bannerimg;
    }
}
