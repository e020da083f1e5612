/*
 * A read-only wealth plan. Money is in cents and income is in percent.
 */
package com.dorlavo.appleinvest.model.bean.response;

import com.talraro.library.base.BaseBean;

/**
 * One wealth plan (理财计划). Money in cents, income in percent, duration in months.
 */
public class WealthPlan extends BaseBean {

    String investid;
    String investname;
    double income;
    /**
     * The duration is a string in months and is shown as received.
     */
    String duration;
    int threshold;
    /**
     * Left and total are doubles in cents, while the threshold is an int in cents.
     */
    double total;
    double left;
    int process;
    int status;
    String guarantee;
    String earningmode;
    String productintroduce;
    /**
     * This join record is a single string, not a list of entries.
     */
    String joinrecored;

    public String getInvestid() {
        return investid;
    }

    public String getInvestname() {
        return investname;
    }

    public double getIncome() {
        return income;
    }

    public String getDuration() {
        return duration;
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

    public int getProcess() {
        return process;
    }

    public int getStatus() {
        return status;
    }

    public String getGuarantee() {
        return guarantee;
    }

    public String getEarningmode() {
        return earningmode;
    }

    public String getProductintroduce() {
        return productintroduce;
    }

    public String getJoinrecored() {
        return joinrecored;
    }
}
