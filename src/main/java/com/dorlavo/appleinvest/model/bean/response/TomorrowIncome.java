/*
 * Wraps one double, tomorrowincome, with plain accessors. UserInfo also carries a field of the
 * same name and type.
 */
package com.dorlavo.appleinvest.model.bean.response;

import com.talraro.library.base.BaseBean;

public class TomorrowIncome extends BaseBean {
    double tomorrowincome;

    public double getTomorrowincome() {
        return tomorrowincome;
    }

    public void setTomorrowincome(double tomorrowincome) {
        this.tomorrowincome = tomorrowincome;
    }
}
