/*
 * Wraps the single long time value shown in the sample. A long is needed because that number is
 * beyond the int range.
 */
package com.dorlavo.appleinvest.model.bean.response;

import java.io.Serializable;

public class InvestTimeResponse implements Serializable {
    /**
     { "time": 1444551133698}
     */

    long time;

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
