/*
 * Holds the server's push setting. Only 1 means on; any other value means off.
 */
package com.dorlavo.appleinvest.model.bean.response;

import com.talraro.library.base.BaseBean;

/**
 * Push setting of the user on the server: status 1 = on.
 */
public class PushStatus extends BaseBean {

    int status;

    public int getStatus() {
        return status;
    }
}
