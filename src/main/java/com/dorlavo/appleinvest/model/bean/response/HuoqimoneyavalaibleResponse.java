/*
 * Holds a double available and a string dzdate, matching the sample above, with plain getters and
 * setters.
 */
package com.dorlavo.appleinvest.model.bean.response;

import java.io.Serializable;

public class HuoqimoneyavalaibleResponse implements Serializable {
    /**
     * "available": 555.0,
     "dzdate": "2015-10-10"
     */

    double  available;
    /**
     * dzdate stays text, as in the sample, and no code here parses or checks it.
     */
    String  dzdate;

    public double getAvailable() {
        return available;
    }

    public void setAvailable(double available) {
        this.available = available;
    }

    public String getDzdate() {
        return dzdate;
    }

    public void setDzdate(String dzdate) {
        this.dzdate = dzdate;
    }
}
