/*
 * A read-only VIP product for the home page. The income is a percent and the threshold is an int
 * in cents, so 100000 is 1000 yuan.
 */
package com.dorlavo.appleinvest.model.bean.response;

import com.talraro.library.base.BaseBean;

/**
 * One VIP finance product on the home page: income in percent, threshold in cents.
 */
public class VipFinance extends BaseBean {

    String investid;
    String investname;
    double income;
    int threshold;

    public String getInvestid() {
        return investid;
    }

    public String getInvestname() {
        return investname;
    }

    public double getIncome() {
        return income;
    }

    public int getThreshold() {
        return threshold;
    }
}
