/*
 * Carries two int values, istradepasswdset and isauth, through plain getter and setter pairs with
 * no logic. UserInfo also holds both fields under the same names and types.
 */
package com.dorlavo.appleinvest.model.bean.response;

import com.talraro.library.base.BaseBean;

public class AccountSafeSetting extends BaseBean {

    int istradepasswdset;
    int isauth;

    public int getIstradepasswdset() {
        return istradepasswdset;
    }

    public void setIstradepasswdset(int istradepasswdset) {
        this.istradepasswdset = istradepasswdset;
    }

    public int getIsauth() {
        return isauth;
    }

    public void setIsauth(int isauth) {
        this.isauth = isauth;
    }
}
