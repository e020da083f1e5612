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
    String duration;
    String unit;
    int threshold;
    double total;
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

    public void setInvestid(String investid) {
        this.investid = investid;
    }

    public String getInvestname() {
        return investname;
    }

    public void setInvestname(String investname) {
        this.investname = investname;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public double getIncome() {
        return income;
    }

    public void setIncome(double income) {
        this.income = income;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public int getThreshold() {
        return threshold;
    }

    public void setThreshold(int threshold) {
        this.threshold = threshold;
    }

    public double getTotal() {
        return total;
    }

    public void setTotal(double total) {
        this.total = total;
    }

    public double getLeft() {
        return left;
    }

    public void setLeft(double left) {
        this.left = left;
    }

    public int getLastmoney() {
        return lastmoney;
    }

    public void setLastmoney(int lastmoney) {
        this.lastmoney = lastmoney;
    }

    public int getIsused() {
        return isused;
    }

    public void setIsused(int isused) {
        this.isused = isused;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getProcess() {
        return process;
    }

    public void setProcess(int process) {
        this.process = process;
    }

    public int getTimeleft() {
        return timeleft;
    }

    public void setTimeleft(int timeleft) {
        this.timeleft = timeleft;
    }

    public int getStartleft() {
        return startleft;
    }

    public void setStartleft(int startleft) {
        this.startleft = startleft;
    }

    public String getStarttime() {
        return starttime;
    }

    public void setStarttime(String starttime) {
        this.starttime = starttime;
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

    public int getConsultcount() {
        return consultcount;
    }

    public void setConsultcount(int consultcount) {
        this.consultcount = consultcount;
    }
}
