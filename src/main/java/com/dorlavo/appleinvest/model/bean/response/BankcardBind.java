/*
 * The card bound for withdrawal. It carries the binding id, the card number, the bank and the
 * branch, and the province and city both as ids and as names.
 */
package com.dorlavo.appleinvest.model.bean.response;

import com.talraro.library.base.BaseBean;

/**
 * The card bound for withdrawal, with its branch and the province/city ids and names.
 */
public class BankcardBind extends BaseBean {

    /**
     * This field has the same name as RefundRequest.cardbindid.
     */
    String cardbindid;
    String cardno;
    String bankid;
    String bankname;
    String branchname;
    /**
     * Province and city hold ids; provincename and cityname hold the matching names for display.
     * The ids fit RefundRequest.setProvinceid and setCityid.
     */
    String province;
    String city;
    String provincename;
    String cityname;

    public String getCardbindid() {
        return cardbindid;
    }

    public String getCardno() {
        return cardno;
    }

    public String getBankid() {
        return bankid;
    }

    public String getBankname() {
        return bankname;
    }

    /**
     * This is the only setter, so of all the fields only the bank name can be changed after the
     * bean is built.
     */
    public void setBankname(String bankname) {
        this.bankname = bankname;
    }

    public String getBranchname() {
        return branchname;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getProvincename() {
        return provincename;
    }

    public String getCityname() {
        return cityname;
    }
}
