/*
 * A read-only recharge order. The order time is a string passed on as received, and risk_item is
 * handed to the payment SDK unchanged.
 */
package com.dorlavo.appleinvest.model.bean.response;

import java.io.Serializable;

/**
 * 充值订单: order number and time, the payer's id card and real name, risk items for the payment SDK.
 */
public class GetOrderResponse implements Serializable {

    String orderno;
    String ordertime;
    String idcard;
    String realname;
    String risk_item;

    public String getOrderno() {
        return orderno;
    }

    public String getOrdertime() {
        return ordertime;
    }

    public String getIdcard() {
        return idcard;
    }

    public String getRealname() {
        return realname;
    }

    public String getRisk_item() {
        return risk_item;
    }
}
