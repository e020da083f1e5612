/*
 * A read-only commission entry. Its amount is in cents, so 1250.0 shows as 12.50 yuan.
 */
package com.dorlavo.appleinvest.model.bean.response;

import com.talraro.library.base.BaseBean;

/**
 * One commission entry: title, date in seconds, amount in cents.
 */
public class CommissionDetail extends BaseBean {

    String title;
    long date;
    double amount;

    public String getTitle() {
        return title;
    }

    public long getDate() {
        return date;
    }

    public double getAmount() {
        return amount;
    }
}
