package com.dorlavo.appleinvest.model.bean.response;

import com.talraro.library.base.BaseBean;

/**
 * 自动投标设置: isauto 1 = on; investmoney and saveamount in cents, rates in percent, limits in months.
 */
public class AutoInvestInfo extends BaseBean {

    int isauto;
    double investmoney;
    float minrate;
    float maxrate;
    int minlimit;
    int maxlimit;
    double saveamount;

    public int getIsauto() {
        return isauto;
    }

    public void setIsauto(int isauto) {
        this.isauto = isauto;
    }

    public double getInvestmoney() {
        return investmoney;
    }

    public void setInvestmoney(double investmoney) {
        this.investmoney = investmoney;
    }

    public float getMinrate() {
        return minrate;
    }

    public void setMinrate(float minrate) {
        this.minrate = minrate;
    }

    public float getMaxrate() {
        return maxrate;
    }

    public void setMaxrate(float maxrate) {
        this.maxrate = maxrate;
    }

    public int getMinlimit() {
        return minlimit;
    }

    public void setMinlimit(int minlimit) {
        this.minlimit = minlimit;
    }

    public int getMaxlimit() {
        return maxlimit;
    }

    public void setMaxlimit(int maxlimit) {
        this.maxlimit = maxlimit;
    }

    public double getSaveamount() {
        return saveamount;
    }

    public void setSaveamount(double saveamount) {
        this.saveamount = saveamount;
    }
}
