/*
 * A read-only result of the real-name check, with the name and id card number on record.
 */
package com.dorlavo.appleinvest.model.bean.response;

import com.talraro.library.base.BaseBean;

/**
 * 实名认证信息: isauth is 1 when the real-name check has passed.
 */
public class AuthInfo extends BaseBean {

    /**
     * Only the value 1 means the check has passed. Zero or any other value must be treated as not
     * passed.
     */
    int isauth;
    String realname;
    String idcard;

    public int getIsauth() {
        return isauth;
    }

    public String getRealname() {
        return realname;
    }

    public String getIdcard() {
        return idcard;
    }
}
