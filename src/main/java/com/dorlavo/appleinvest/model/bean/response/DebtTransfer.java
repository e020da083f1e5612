/*
 * Holds one record as twenty mutable fields, each reached through its own getter and setter, with
 * no checks, conversion or derived values. total, price, dsbenxi and income are doubles, and
 * process, isbelong, timeleft, consultcount and isbuy are ints; the rest are strings. The class
 * adds nothing to BaseBean beyond these fields, so any copying, comparing or serializing comes
 * from the base class or the caller.
 */
package com.dorlavo.appleinvest.model.bean.response;

import com.talraro.library.base.BaseBean;

public class DebtTransfer extends BaseBean {

    String loanid;
    String investname;
    String investid;
    double total;
    double price;
    double dsbenxi;
    /**
     * process is an int here, whereas MyDebt stores its process as a String, so moving the value
     * between the two beans needs a conversion.
     */
    int process;
    /**
     * duration is a string while timeleft is an int, and nothing here converts between them or
     * joins either with unit.
     */
    String duration;
    double income;
    int isbelong;
    /**
     * unpay is text, not a number like the doubles above it, so any arithmetic on it needs the
     * caller to parse it first.
     */
    String unpay;
    String paymode;
    String productintroduce;
    String creditinfo;
    String riskinfo;
    String joinrecored;
    int timeleft;
    int consultcount;
    String unit;

    /**
     * isbuy is declared apart from the other fields, and as an int it reads 0 until a setter or
     * mapper assigns it.
     */
    int isbuy;

    public int getIsbuy() {
        return isbuy;
    }

    public void setIsbuy(int isbuy) {
        this.isbuy = isbuy;
    }

    public String getLoanid() {
        return loanid;
    }

    public void setLoanid(String loanid) {
        this.loanid = loanid;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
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

    public double getTotal() {
        return total;
    }

    public void setTotal(double total) {
        this.total = total;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public double getDsbenxi() {
        return dsbenxi;
    }

    public void setDsbenxi(double dsbenxi) {
        this.dsbenxi = dsbenxi;
    }

    public int getProcess() {
        return process;
    }

    public void setProcess(int process) {
        this.process = process;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public double getIncome() {
        return income;
    }

    public void setIncome(double income) {
        this.income = income;
    }

    public int getIsbelong() {
        return isbelong;
    }

    public void setIsbelong(int isbelong) {
        this.isbelong = isbelong;
    }

    public String getUnpay() {
        return unpay;
    }

    public void setUnpay(String unpay) {
        this.unpay = unpay;
    }

    public String getPaymode() {
        return paymode;
    }

    public void setPaymode(String paymode) {
        this.paymode = paymode;
    }

    public String getProductintroduce() {
        return productintroduce;
    }

    public void setProductintroduce(String productintroduce) {
        this.productintroduce = productintroduce;
    }

    public String getCreditinfo() {
        return creditinfo;
    }

    public void setCreditinfo(String creditinfo) {
        this.creditinfo = creditinfo;
    }

    public String getRiskinfo() {
        return riskinfo;
    }

    public void setRiskinfo(String riskinfo) {
        this.riskinfo = riskinfo;
    }

    public String getJoinrecored() {
        return joinrecored;
    }

    public void setJoinrecored(String joinrecored) {
        this.joinrecored = joinrecored;
    }

    public int getTimeleft() {
        return timeleft;
    }

    public void setTimeleft(int timeleft) {
        this.timeleft = timeleft;
    }

    public int getConsultcount() {
        return consultcount;
    }

    public void setConsultcount(int consultcount) {
        this.consultcount = consultcount;
    }
}
