/*
 * A VIP service entry with an id, a name, a badge count and an icon URL.
 */
package com.dorlavo.appleinvest.model.bean.response;

import com.talraro.library.base.BaseBean;

/**
 * One VIP service to choose from: id, name, badge number and icon URL.
 */
public class VIPService extends BaseBean {

    String serviceid;
    String servicename;
    int badgenum;
    String serviceicon;

    public String getServiceid() {
        return serviceid;
    }

    /**
     * The id is the only field with a setter.
     */
    public void setServiceid(String serviceid) {
        this.serviceid = serviceid;
    }

    public String getServicename() {
        return servicename;
    }

    /**
     * The badge number is an int count that is shown on the service's icon.
     */
    public int getBadgenum() {
        return badgenum;
    }

    public String getServiceicon() {
        return serviceicon;
    }
}
