package com.dorlavo.appleinvest.model.bean.response;

import java.io.Serializable;

/**
 * 充值绑卡记录: hasrecored is 0 when no card was used before; no_agree is the signed agreement number.
 */
public class CardHistoryResponse implements Serializable {

    int hasrecored;
    String cardno;
    String bankname;
    String bankcode;
    String cardbindid;
    String no_agree;

    public int getHasrecored() {
        return hasrecored;
    }

    public void setHasrecored(int hasrecored) {
        this.hasrecored = hasrecored;
    }

    public String getCardno() {
        return cardno;
    }

    public void setCardno(String cardno) {
        this.cardno = cardno;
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

    public void setBankcode(String bankcode) {
        this.bankcode = bankcode;
    }

    public String getCardbindid() {
        return cardbindid;
    }

    public void setCardbindid(String cardbindid) {
        this.cardbindid = cardbindid;
    }

    public String getNo_agree() {
        return no_agree;
    }

    public void setNo_agree(String no_agree) {
        this.no_agree = no_agree;
    }
}
