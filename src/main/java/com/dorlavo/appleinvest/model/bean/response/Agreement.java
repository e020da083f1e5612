/*
 * Wraps a single agreementurl string with a getter and setter, and it stays null until set.
 */
package com.dorlavo.appleinvest.model.bean.response;

import com.talraro.library.base.BaseBean;

public class Agreement extends BaseBean {
    String agreementurl;

    public String getAgreementurl() {
        return agreementurl;
    }

    public void setAgreementurl(String agreementurl) {
        this.agreementurl = agreementurl;
    }
}
