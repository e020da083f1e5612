/*
 * A read-only record of the demand account, Serializable without BaseBean. The join date is in
 * seconds and the money is a double in cents.
 */
package com.dorlavo.appleinvest.model.bean.response;

import java.io.Serializable;

/**
 * One record of the demand (活期) account: description, date in seconds, money in cents.
 */
public class DemandRecordResponse implements Serializable {

    String des;
    long joindate;
    double money;

    public String getDes() {
        return des;
    }

    public long getJoindate() {
        return joindate;
    }

    public double getMoney() {
        return money;
    }
}
