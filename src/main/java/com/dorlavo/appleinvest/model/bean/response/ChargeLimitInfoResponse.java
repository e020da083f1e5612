/*
 * Recharge limits in cents, with the amount still allowed today and this month.
 */
package com.dorlavo.appleinvest.model.bean.response;

import java.io.Serializable;

/**
 * 充值限额 in cents: single, daily and monthly limit (0 = no limit) and what is left today and this month.
 */
public class ChargeLimitInfoResponse implements Serializable {

    /**
     * A limit of 0 means no limit, so it must be skipped rather than compared against. Otherwise a
     * daylimit of 0 would reject every amount.
     */
    int oncelimit;
    int daylimit;
    int monthlimit;
    /**
     * These remaining amounts are doubles, while the limits are ints, both in cents.
     */
    double availdaylimit;
    double availmonthlimit;

    public int getOncelimit() {
        return oncelimit;
    }

    public int getDaylimit() {
        return daylimit;
    }

    public int getMonthlimit() {
        return monthlimit;
    }

    public double getAvaildaylimit() {
        return availdaylimit;
    }

    public double getAvailmonthlimit() {
        return availmonthlimit;
    }
}
