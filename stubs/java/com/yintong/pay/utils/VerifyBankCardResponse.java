package com.yintong.pay.utils;

import java.io.Serializable;

/**
 * Stand-in for the payment SDK's bank card check answer (com.yintong.pay.utils), which is not
 * served to this build; not the vendor's code. Written from this app's calls: RechargeActivity
 * parses the app server's "verifybankcard" reply into it and reads the bank's name and code.
 */
public class VerifyBankCardResponse implements Serializable {

    String bank_name;
    String bank_code;

    public String getBank_name() {
        return bank_name;
    }

    public String getBank_code() {
        return bank_code;
    }
}
