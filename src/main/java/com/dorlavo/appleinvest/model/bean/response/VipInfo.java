/*
 * Mutable holder for VIP details with a getter and a setter for each field and no logic of its
 * own, so whatever is set is returned unchanged.
 */
package com.dorlavo.appleinvest.model.bean.response;

import com.talraro.library.base.BaseBean;

public class VipInfo extends BaseBean {
    /**
     * badgenum is kept as a String rather than a number, so its text is stored exactly as set.
     */
    String badgenum;
    /**
     * A long, wide enough for a millisecond timestamp; this class never interprets or checks it.
     */
    long expireddate;
    /**
     * isvip and isvipexpired are plain ints, and nothing here limits them to particular values.
     */
    int isvip;
    int isvipexpired;
    String serviceicon;
    String servicename;
    String vipline;

    public int getIsvip() {
        return isvip;
    }

    public void setIsvip(int isvip) {
        this.isvip = isvip;
    }

    public int getIsvipexpired() {
        return isvipexpired;
    }

    public void setIsvipexpired(int isvipexpired) {
        this.isvipexpired = isvipexpired;
    }

    public String getServiceicon() {
        return serviceicon;
    }

    public void setServiceicon(String serviceicon) {
        this.serviceicon = serviceicon;
    }

    public String getServicename() {
        return servicename;
    }

    public void setServicename(String servicename) {
        this.servicename = servicename;
    }

    public String getBadgenum() {
        return badgenum;
    }

    public void setBadgenum(String badgenum) {
        this.badgenum = badgenum;
    }

    public String getVipline() {
        return vipline;
    }

    public void setVipline(String vipline) {
        this.vipline = vipline;
    }

    public long getExpireddate() {
        return expireddate;
    }

    public void setExpireddate(long expireddate) {
        this.expireddate = expireddate;
    }
}
