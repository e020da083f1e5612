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

    public void setDes(String des) {
        this.des = des;
    }

    public long getJoindate() {
        return joindate;
    }

    public void setJoindate(long joindate) {
        this.joindate = joindate;
    }

    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }
}
