/*
 * Wraps a single double fee with a getter and setter, and it reads 0.0 until set.
 */
package com.dorlavo.appleinvest.model.bean.response;

import java.io.Serializable;

public class HuoqirefundfeeResponse implements Serializable {

    double  fee;

    public double getFee() {
        return fee;
    }

    public void setFee(double fee) {
        this.fee = fee;
    }
}
