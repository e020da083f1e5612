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

    public void setOrderno(String orderno) {
        this.orderno = orderno;
    }

    public String getOrdertime() {
        return ordertime;
    }

    public void setOrdertime(String ordertime) {
        this.ordertime = ordertime;
    }

    public String getIdcard() {
        return idcard;
    }

    public void setIdcard(String idcard) {
        this.idcard = idcard;
    }

    public String getRealname() {
        return realname;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public String getRisk_item() {
        return risk_item;
    }

    public void setRisk_item(String risk_item) {
        this.risk_item = risk_item;
    }
}
