/*
 * Holds the number of bound cards. Zero means the user has none.
 */
package com.dorlavo.appleinvest.model.bean.response;

import com.talraro.library.base.BaseBean;

/**
 * Number of bank cards of the user.
 */
public class BankcardCount extends BaseBean {

    int count;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
