/*
 * Wraps one double, refundfee, as in the sample above, and the getter returns 0.0 until the setter
 * runs.
 */
package com.dorlavo.appleinvest.model.bean.response;

import java.io.Serializable;

public class Refundfee implements Serializable {
    /**
        "refundfee": 100.0,
     */


    double  refundfee;

    public double getRefundfee() {
        return refundfee;
    }

    public void setRefundfee(double refundfee) {
        this.refundfee = refundfee;
    }
}
