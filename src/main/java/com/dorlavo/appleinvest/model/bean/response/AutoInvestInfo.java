/*
 * A read-only copy of the user's current auto-bid settings.
 */
package com.dorlavo.appleinvest.model.bean.response;

import com.talraro.library.base.BaseBean;

/**
 * 自动投标设置: isauto 1 = on; investmoney and saveamount in cents, rates in percent, limits in months.
 */
public class AutoInvestInfo extends BaseBean {

    int isauto;
    /**
     * This is a double in cents. For example, 1000000.0 shown in yuan is 10000, and that is the
     * int SetAutoInvestInfo.setInvestmoney expects.
     */
    double investmoney;
    float minrate;
    float maxrate;
    int minlimit;
    int maxlimit;
    /**
     * This is in cents, while SetAutoInvestInfo.setSaveamount takes yuan.
     */
    double saveamount;

    public int getIsauto() {
        return isauto;
    }

    public double getInvestmoney() {
        return investmoney;
    }

    public float getMinrate() {
        return minrate;
    }

    public float getMaxrate() {
        return maxrate;
    }

    public int getMinlimit() {
        return minlimit;
    }

    public int getMaxlimit() {
        return maxlimit;
    }

    public double getSaveamount() {
        return saveamount;
    }
}
