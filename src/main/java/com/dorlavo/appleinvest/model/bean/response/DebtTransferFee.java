/*
 * Holds four numbers and one string: quitfee, amount and dsbenxi as doubles, uncount as an int and
 * debtdetail as text. Each has a plain accessor pair, and nothing is computed.
 */
package com.dorlavo.appleinvest.model.bean.response;

import com.talraro.library.base.BaseBean;

public class DebtTransferFee extends BaseBean {
    /**
     * No relation among quitfee, amount and dsbenxi is enforced, and setting one never adjusts
     * another, so any total must be worked out by the caller.
     */
    double quitfee;
    double amount;
    String debtdetail;
    double dsbenxi;
    int uncount;

    public int getUncount() {
        return uncount;
    }

    public void setUncount(int uncount) {
        this.uncount = uncount;
    }

    public double getDsbenxi() {
        return dsbenxi;
    }

    public void setDsbenxi(double dsbenxi) {
        this.dsbenxi = dsbenxi;
    }

    public double getQuitfee() {
        return quitfee;
    }

    public void setQuitfee(double quitfee) {
        this.quitfee = quitfee;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public String getDebtdetail() {
        return debtdetail;
    }

    public void setDebtdetail(String debtdetail) {
        this.debtdetail = debtdetail;
    }
}
