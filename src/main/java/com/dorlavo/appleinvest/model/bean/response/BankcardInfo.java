/*
 * One bank card as it appears on the edit form.
 */
package com.dorlavo.appleinvest.model.bean.response;

import com.talraro.library.base.BaseBean;

/**
 * One bank card as it is edited: bank, card number, province/city ids, branch and the area text.
 */
public class BankcardInfo extends BaseBean {

    String bankname;
    String banktype;
    String cardnum;
    /**
     * Province and city hold ids, while the area field holds the text that is shown to the user.
     */
    String province;
    String city;
    /**
     * This field is called branchbank here but branch in AddOrEditBankCard, so it must be copied
     * across by hand.
     */
    String branchbank;
    String area;

    public String getBankname() {
        return bankname;
    }

    /**
     * The bank name is the only field with a setter.
     */
    public void setBankname(String bankname) {
        this.bankname = bankname;
    }

    public String getBanktype() {
        return banktype;
    }

    public String getCardnum() {
        return cardnum;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getBranchbank() {
        return branchbank;
    }

    public String getArea() {
        return area;
    }
}
