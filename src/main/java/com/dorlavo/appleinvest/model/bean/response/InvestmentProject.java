/*
 * A read-only investment project. Money is in cents, rates are in percent and times are in
 * seconds.
 */
package com.dorlavo.appleinvest.model.bean.response;

import com.talraro.library.base.BaseBean;

/**
 * One investment project. Money in cents, income in percent, times in seconds; duration and unit are shown together.
 */
public class InvestmentProject extends BaseBean {

    String investid;
    String investname;
    int type;
    double income;
    /**
     * Duration and unit are separate strings that are shown side by side, so "12" with its unit
     * reads as one term.
     */
    String duration;
    String unit;
    /**
     * The threshold is an int in cents. For example, 10000 is a minimum of 100 yuan.
     */
    int threshold;
    double total;
    /**
     * Left and total are doubles in cents.
     */
    double left;
    /**
     * Smallest amount that lets a coupon be used; -1 when no coupon may be used.
     */
    int lastmoney;
    int isused;
    int status;
    int process;
    int timeleft;
    int startleft;
    String starttime;
    String paymode;
    String productintroduce;
    int consultcount;

    public String getInvestid() {
        return investid;
    }

    public String getInvestname() {
        return investname;
    }

    public int getType() {
        return type;
    }

    public double getIncome() {
        return income;
    }

    public String getDuration() {
        return duration;
    }

    public String getUnit() {
        return unit;
    }

    public int getThreshold() {
        return threshold;
    }

    public double getTotal() {
        return total;
    }

    public double getLeft() {
        return left;
    }

    /**
     * Check for -1 first, before comparing the amount: -1 means no coupon may be used.
     */
    public int getLastmoney() {
        return lastmoney;
    }

    public int getIsused() {
        return isused;
    }

    public int getStatus() {
        return status;
    }

    public int getProcess() {
        return process;
    }

    /**
     * Both of these values are ints in seconds.
     */
    public int getTimeleft() {
        return timeleft;
    }

    public int getStartleft() {
        return startleft;
    }

    public String getStarttime() {
        return starttime;
    }

    public String getPaymode() {
        return paymode;
    }

    public String getProductintroduce() {
        return productintroduce;
    }

    public int getConsultcount() {
        return consultcount;
    }
}
