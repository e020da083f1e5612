/*
 * A read-only join-in record. All three fields are strings that are shown without parsing or
 * formatting.
 */
package com.dorlavo.appleinvest.model.bean.response;

import com.talraro.library.base.BaseBean;

/**
 * One join-in record of the demand product; join date and money are shown as received.
 */
public class Person extends BaseBean {

    String username;
    String joindate;
    String money;

    public String getUsername() {
        return username;
    }

    public String getJoindate() {
        return joindate;
    }

    public String getMoney() {
        return money;
    }
}
