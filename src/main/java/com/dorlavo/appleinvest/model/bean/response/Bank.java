/*
 * A bank that a card can be bound to. The type code is what AddOrEditBankCard.setBanktype takes,
 * and the name is only for display. Both fields have setters, so an entry can also be built in
 * code, not only received.
 */
package com.dorlavo.appleinvest.model.bean.response;

import com.talraro.library.base.BaseBean;

/**
 * A bank that a card can be bound to: display name and bank type code.
 */
public class Bank extends BaseBean {

    String bankname;
    String banktype;

    public String getBankname() {
        return bankname;
    }

    public void setBankname(String bankname) {
        this.bankname = bankname;
    }

    public String getBanktype() {
        return banktype;
    }

    public void setBanktype(String banktype) {
        this.banktype = banktype;
    }
}
