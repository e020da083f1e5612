/*
 * Holds one record as twenty-one mutable fields, each with a plain getter and setter, and nothing
 * is computed, checked or converted. amount, income, raise, dsbenxi, moneyleft, quitfee and
 * ysbenxi are doubles; joindate, paydate, quitdate and ysdate are longs; status, istransfer and
 * redmoney are ints; the rest are strings. It shares several field names with DebtTransfer and
 * MyWealthPlan, but no code here copies values between them.
 */
package com.dorlavo.appleinvest.model.bean.response;

import com.talraro.library.base.BaseBean;

public class MyDebt extends BaseBean {

    String investname;
    /**
     * joindate, paydate, quitdate and ysdate are all longs that read 0 until assigned, and nothing
     * here formats them.
     */
    long joindate;
    String investid;
    double amount;
    double income;
    double raise;
    long paydate;
    double dsbenxi;
    String stage;
    /**
     * process is a String here but an int in DebtTransfer and DemandDescription, so code moving
     * the value between these beans has to convert it.
     */
    String process;
    int status;
    double moneyleft;
    double quitfee;
    String duration;
    long quitdate;
    /**
     * istransfer is an int while transferable is a String. The bean keeps them independent and
     * never derives one from the other.
     */
    int istransfer;
    String unit;
    String transferable;
    double ysbenxi;
    long ysdate;
    /**
     * redmoney is an int, unlike the double fields, so setting it from a fractional number needs
     * an explicit cast that drops the fraction.
     */
    int redmoney;

    public int getRedmoney() {
        return redmoney;
    }

    public void setRedmoney(int redmoney) {
        this.redmoney = redmoney;
    }

    public long getYsdate() {
        return ysdate;
    }

    public void setYsdate(long ysdate) {
        this.ysdate = ysdate;
    }

    public double getYsbenxi() {
        return ysbenxi;
    }

    public void setYsbenxi(double ysbenxi) {
        this.ysbenxi = ysbenxi;
    }

    public String getTransferable() {
        return transferable;
    }

    public void setTransferable(String transferable) {
        this.transferable = transferable;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public int getIstransfer() {
        return istransfer;
    }

    public void setIstransfer(int istransfer) {
        this.istransfer = istransfer;
    }

    public long getQuitdate() {
        return quitdate;
    }

    public void setQuitdate(long quitdate) {
        this.quitdate = quitdate;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }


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

    public double getIncome() {
        return income;
    }

    public void setIncome(double income) {
        this.income = income;
    }

    public double getRaise() {
        return raise;
    }

    public void setRaise(double raise) {
        this.raise = raise;
    }

    public long getPaydate() {
        return paydate;
    }

    public void setPaydate(long paydate) {
        this.paydate = paydate;
    }

    public double getDsbenxi() {
        return dsbenxi;
    }

    public void setDsbenxi(double dsbenxi) {
        this.dsbenxi = dsbenxi;
    }

    public String getStage() {
        return stage;
    }

    public void setStage(String stage) {
        this.stage = stage;
    }

    public String getProcess() {
        return process;
    }

    public void setProcess(String process) {
        this.process = process;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public double getMoneyleft() {
        return moneyleft;
    }

    public void setMoneyleft(double moneyleft) {
        this.moneyleft = moneyleft;
    }

    public double getQuitfee() {
        return quitfee;
    }

    public void setQuitfee(double quitfee) {
        this.quitfee = quitfee;
    }
}
