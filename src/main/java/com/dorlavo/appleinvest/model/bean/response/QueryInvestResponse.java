/*
 * A read-only result of an invest or join-in query: a status code and a message that can be shown
 * to the user.
 */
package com.dorlavo.appleinvest.model.bean.response;

import java.io.Serializable;

/**
 * Result of an invest / join-in query: status and the server's message.
 */
public class QueryInvestResponse implements Serializable {

    int status;
    String msg;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }
}
