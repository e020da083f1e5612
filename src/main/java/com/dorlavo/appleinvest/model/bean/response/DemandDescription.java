/*
 * Holds hqid, hqname, status, process, income and earn with getters and setters. It implements
 * Serializable directly instead of extending BaseBean.
 */
package com.dorlavo.appleinvest.model.bean.response;

import java.io.Serializable;

public class DemandDescription implements Serializable {

    /**
     ""hqid": "1",
     "hqname": "",
     "process": "0",
     "income":"0",
     "earn":"0"
     */


    String  hqid;
    String  hqname;
    /**
     * status does not appear in the sample above. Like process it is an int, so a value quoted as
     * text, such as "0" in the sample, has to be turned into a number by whatever fills the bean.
     */
    int status;
    int  process;
    double  income;
    double  earn;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getHqname() {
        return hqname;
    }

    public void setHqname(String hqname) {
        this.hqname = hqname;
    }

    public String getHqid() {
        return hqid;
    }

    public void setHqid(String hqid) {
        this.hqid = hqid;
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
}
