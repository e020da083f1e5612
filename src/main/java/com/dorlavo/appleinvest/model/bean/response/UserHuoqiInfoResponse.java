/*
 * Holds eight values matching the keys in the sample above: hqid and hqname as strings and six
 * doubles, each with a getter and setter. It implements Serializable directly and shares hqid,
 * hqname, income and earn with DemandDescription and HuoqiDetailResponse.
 */
package com.dorlavo.appleinvest.model.bean.response;

import java.io.Serializable;

public class UserHuoqiInfoResponse implements Serializable {
    /**
     * "hqid": "1",
     "hqname": "常规货期",
     "income": 0,
     "earn": 0,
     "yesterdayincome": 0,
     "accounttotal": 0,
     "totalinput": 22,
     "totalearn": 23.50
     */

    String  hqid;
    String  hqname;
    double  income;
    double  earn;
    double  yesterdayincome;
    /**
     * No relation is enforced among accounttotal, totalinput and totalearn, and setting one never
     * updates the others.
     */
    double  accounttotal;

    public String getHqid() {
        return hqid;
    }

    public void setHqid(String hqid) {
        this.hqid = hqid;
    }

    public String getHqname() {
        return hqname;
    }

    public void setHqname(String hqname) {
        this.hqname = hqname;
    }

    public double getIncome() {
        return income;
    }

    public void setIncome(double income) {
        this.income = income;
    }

    public double getEarn() {
        return earn;
    }

    public void setEarn(double earn) {
        this.earn = earn;
    }

    public double getYesterdayincome() {
        return yesterdayincome;
    }

    public void setYesterdayincome(double yesterdayincome) {
        this.yesterdayincome = yesterdayincome;
    }

    public double getAccounttotal() {
        return accounttotal;
    }

    public void setAccounttotal(double accounttotal) {
        this.accounttotal = accounttotal;
    }

    /**
     * totalinput and totalearn are declared after the accessors above, which changes nothing in
     * Java; they are ordinary fields like the rest.
     */
    double totalinput;
    double totalearn;

    public double getTotalinput() {
        return totalinput;
    }

    public void setTotalinput(double totalinput) {
        this.totalinput = totalinput;
    }

    public double getTotalearn() {
        return totalearn;
    }

    public void setTotalearn(double totalearn) {
        this.totalearn = totalearn;
    }
}
