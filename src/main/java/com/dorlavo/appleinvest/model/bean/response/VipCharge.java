/*
 * Holds the three values in the sample below, two doubles and an int hascoupon, with plain getters
 * and setters and no logic.
 */
package com.dorlavo.appleinvest.model.bean.response;

import com.talraro.library.base.BaseBean;

public class VipCharge extends BaseBean {

    /*{"moneyavailable":0.0,"vipfee":100.0,"hascoupon":1}*/
    double moneyavailable;
    /**
     * vipfee and moneyavailable are kept separate, and nothing here compares them or subtracts one
     * from the other.
     */
    double vipfee;
    int hascoupon;

    public double getMoneyavailable() {
        return moneyavailable;
    }

    public void setMoneyavailable(double moneyavailable) {
        this.moneyavailable = moneyavailable;
    }

    public double getVipfee() {
        return vipfee;
    }

    public void setVipfee(double vipfee) {
        this.vipfee = vipfee;
    }

    public int getHascoupon() {
        return hascoupon;
    }

    public void setHascoupon(int hascoupon) {
        this.hascoupon = hascoupon;
    }
}
