/*
 * A read-only trade record. The change is in cents and its sign gives the direction. For example,
 * -5000.0 is 50 yuan going out.
 */
package com.dorlavo.appleinvest.model.bean.response;

import com.talraro.library.base.BaseBean;

/**
 * One trade record: title, date in seconds, change in cents (negative for money going out).
 */
public class TradeRecord extends BaseBean {

    String title;
    long date;
    double change;

    public String getTitle() {
        return title;
    }

    public long getDate() {
        return date;
    }

    public double getChange() {
        return change;
    }
}
