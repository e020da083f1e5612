/*
 * Holds one record as ten mutable fields with getters and setters and no computed values. It
 * overlaps MyDebt on investname, investid, joindate, amount, duration, status and quitdate, but it
 * is a separate class with no shared code.
 */
package com.dorlavo.appleinvest.model.bean.response;

import com.talraro.library.base.BaseBean;

public class MyWealthPlan extends BaseBean {

    String investname;
    String investid;
    /**
     * joindate and quitdate are longs, so no date parsing happens here.
     */
    long joindate;
    double amount;
    String duration;
    int status;
    double earn;

    /**
     * hold is an int and refund a double. They are declared apart from the fields above but behave
     * the same way, reading 0 and 0.0 until set.
     */
    int hold;
    double refund;
    long quitdate;

    public String getInvestname() {
        return investname;
    }

    public void setInvestname(String investname) {
        this.investname = investname;
    }

    public String getInvestid() {
        return investid;
    }

    public void setInvestid(String investid) {
        this.investid = investid;
    }

    public long getJoindate() {
        return joindate;
    }

    public void setJoindate(long joindate) {
        this.joindate = joindate;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public double getEarn() {
        return earn;
    }

    public void setEarn(double earn) {
        this.earn = earn;
    }

    public int getHold() {
        return hold;
    }

    public void setHold(int hold) {
        this.hold = hold;
    }

    public double getRefund() {
        return refund;
    }

    public void setRefund(double refund) {
        this.refund = refund;
    }

    public long getQuitdate() {
        return quitdate;
    }

    public void setQuitdate(long quitdate) {
        this.quitdate = quitdate;
    }
}
