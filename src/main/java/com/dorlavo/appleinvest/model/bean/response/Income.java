/*
 * A read-only income entry with a date in seconds.
 */
package com.dorlavo.appleinvest.model.bean.response;

import com.talraro.library.base.BaseBean;

/**
 * One income entry: title, date in seconds, amount in cents.
 */
public class Income extends BaseBean {

    String title;
    long date;
    /**
     * Boxed Double, as the adapter reads it with doubleValue().
     */
    Double amount;

    public String getTitle() {
        return title;
    }

    public long getDate() {
        return date;
    }

    public Double getAmount() {
        return amount;
    }
}
