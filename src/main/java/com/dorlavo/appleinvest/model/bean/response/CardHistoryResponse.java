/*
 * Serializable on its own rather than through BaseBean. It records the card that was used for a
 * previous recharge, if any.
 */
package com.dorlavo.appleinvest.model.bean.response;

import java.io.Serializable;

/**
 * 充值绑卡记录: hasrecored is 0 when no card was used before; no_agree is the signed agreement number.
 */
public class CardHistoryResponse implements Serializable {

    /**
     * When this is 0, there is no earlier card, so the card fields below should not be used.
     */
    int hasrecored;
    String cardno;
    String bankname;
    String bankcode;
    /**
     * The binding id and the bank code fit GetOrderRequest.setCardbindid and setBankcode.
     */
    String cardbindid;
    String no_agree;

    public int getHasrecored() {
        return hasrecored;
    }

    public String getCardno() {
        return cardno;
    }

    public String getBankname() {
        return bankname;
    }

    public void setBankname(String bankname) {
        this.bankname = bankname;
    }

    public String getBankcode() {
        return bankcode;
    }

    public String getCardbindid() {
        return cardbindid;
    }

    public String getNo_agree() {
        return no_agree;
    }
}
