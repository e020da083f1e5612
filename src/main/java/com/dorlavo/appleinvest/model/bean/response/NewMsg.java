/*
 * Wraps the single int unread shown in the sample, with a plain getter and setter.
 */
package com.dorlavo.appleinvest.model.bean.response;

import java.io.Serializable;

public class NewMsg implements Serializable {
    /**
     "unread":59
     */

    int unread;

    public int getUnread() {
        return unread;
    }

    public void setUnread(int unread) {
        this.unread = unread;
    }
}
