/*
 * A read-only view of one bound card, apart from the bank name, which has a setter. The card
 * number arrives masked, so it can be shown but cannot be sent back as a full number.
 */
package com.dorlavo.appleinvest.model.bean.response;

import com.talraro.library.base.BaseBean;

/**
 * One bound bank card of the user; cardnum comes masked with "****".
 */
public class Bankcard extends BaseBean {

    /**
     * This record id is the only field here that identifies the card itself; the masked card
     * number cannot do so.
     */
    String bankrecordid;
    String bankname;
    String icon;
    String cardnum;
    String note;

    public String getBankrecordid() {
        return bankrecordid;
    }

    public String getBankname() {
        return bankname;
    }

    public void setBankname(String bankname) {
        this.bankname = bankname;
    }

    public String getIcon() {
        return icon;
    }

    public String getCardnum() {
        return cardnum;
    }

    public String getNote() {
        return note;
    }
}
