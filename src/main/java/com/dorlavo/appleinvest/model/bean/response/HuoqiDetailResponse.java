/*
 * Holds one record keyed by hqid as fifteen mutable fields with matching getters and setters and
 * no logic. total, left, income, earn and max are doubles; threshold, lockday, paystart, paytype,
 * process and status are ints; paydate is a long; hqid, hqname, agreement and project_url are
 * strings. It implements Serializable directly rather than extending BaseBean, unlike several
 * other beans in this package.
 */
package com.dorlavo.appleinvest.model.bean.response;

import java.io.Serializable;

public class HuoqiDetailResponse implements Serializable {
    /**
     *"hqid": "1",
     "hqname": "经典1号",
     "total": 1000000,
     "left": 99999,
     "process": 0,
     "income": 1.7,
     "earn": 234.4斤,
     "status": "1",
     */

    String  hqid;
    String  hqname;
    double  total;
    double  left;
    int process;
    double income;
    double  earn;
    int status;
    /**
     * The fields from threshold down are absent from the sample above, so a payload shaped like it
     * leaves them at their Java defaults: 0 for numbers and null for strings.
     */
    int threshold;
    /**
     * No ordering between threshold and max is checked here; threshold is an int and max is a
     * double.
     */
    double max;
    int lockday;
    int paystart;
    int paytype;
    String agreement;
    /**
     * paydate is a long, wide enough for 13-digit numbers like the one in InvestTimeResponse's
     * sample, which would not fit in an int.
     */
    long paydate;
    /**
     * project_url keeps its underscore in the getter and setter names, so any mapping by bean
     * property name sees project_url, not a camel-case form.
     */
    String project_url;

    public String getProject_url() {
        return project_url;
    }

    public void setProject_url(String project_url) {
        this.project_url = project_url;
    }

    public long getPaydate() {
        return paydate;
    }

    public void setPaydate(long paydate) {
        this.paydate = paydate;
    }

    public String getHqid() {
        return hqid;
    }

    public void setHqid(String hqid) {
        this.hqid = hqid;
    }

    public String getHqname() {
        return hqname;
    }

    public void setHqname(String hqname) {
        this.hqname = hqname;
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

    public int getProcess() {
        return process;
    }

    public void setProcess(int process) {
        this.process = process;
    }

    public double getIncome() {
        return income;
    }

    public void setIncome(double income) {
        this.income = income;
    }

    public double getEarn() {
        return earn;
    }

    public void setEarn(double earn) {
        this.earn = earn;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getThreshold() {
        return threshold;
    }

    public void setThreshold(int threshold) {
        this.threshold = threshold;
    }

    public double getMax() {
        return max;
    }

    public void setMax(double max) {
        this.max = max;
    }

    public int getLockday() {
        return lockday;
    }

    public void setLockday(int lockday) {
        this.lockday = lockday;
    }

    public int getPaystart() {
        return paystart;
    }

    public void setPaystart(int paystart) {
        this.paystart = paystart;
    }

    public int getPaytype() {
        return paytype;
    }

    public void setPaytype(int paytype) {
        this.paytype = paytype;
    }

    public String getAgreement() {
        return agreement;
    }

    public void setAgreement(String agreement) {
        this.agreement = agreement;
    }
}
