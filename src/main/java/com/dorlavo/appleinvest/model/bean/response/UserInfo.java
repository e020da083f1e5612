/*
 * Holds a user record behind plain getters and setters: strings such as userid and token, numeric
 * balances as doubles, and a group of int fields. Its one behaviour beyond accessors is clone,
 * which returns a copy that a caller can change without touching the original. Several fields
 * match other beans by name and type: isauth and istradepasswdset match AccountSafeSetting,
 * moneyavailable matches VipCharge, dsbenxi matches DebtTransfer and MyDebt, and tomorrowincome
 * matches TomorrowIncome. Nothing here copies values between them.
 */
package com.dorlavo.appleinvest.model.bean.response;

import com.talraro.library.base.BaseBean;

public class UserInfo extends BaseBean implements Cloneable{

    String userid;
    String token;
    String username;
    String iconurl;
    String birth;
    /**
     * sex and level are ints that stay 0 until assigned, and the setters check no range.
     */
    int sex;
    int level;
    double moneyfreeze; // 帐户总额
    double moneyavailable; // 可用余额
    double dsbenxi; // 代收收益
    double totalearning; // 累计收益
    double totalamount; // 我的出借总额
    double tomorrowincome; // 投宝明日收益

    String phonenum;
    /**
     * The int fields from isvip to hasbank stay 0 until set, so a fresh UserInfo reports 0 for
     * each of them.
     */
    int isvip;
    int isauth;
    String realname;
    int istradepasswdset;
    int pushstatus;
    int  ischange;
    int hasbank;

    public int getHasbank() {
        return hasbank;
    }

    public void setHasbank(int hasbank) {
        this.hasbank = hasbank;
    }

    public int getIschange() {
        return ischange;
    }

    public void setIschange(int ischange) {
        this.ischange = ischange;
    }

    @Override
    public UserInfo clone()  {
        // Starts as null so that, if super.clone throws, the catch prints the stack trace and the
        // method returns null instead of passing the exception on; callers must therefore handle a
        // null result.
        UserInfo userInfo = null;

        try {
            // With Object.clone underneath, the copy is made field by field: primitives become
            // independent, and String fields are shared, which cannot link the two copies because
            // strings never change in place. The class declares Cloneable, which Object.clone
            // requires before it will copy instead of throwing.
            userInfo = (UserInfo) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }

        return userInfo;
    }

    public int getPushstatus() {
        return pushstatus;
    }

    public void setPushstatus(int pushstatus) {
        this.pushstatus = pushstatus;
    }

    public String getRealname() {
        return realname;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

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

    public String getPhonenum() {
        return phonenum;
    }

    public void setPhonenum(String phonenum) {
        this.phonenum = phonenum;
    }

    public int getIsvip() {
        return isvip;
    }

    public void setIsvip(int isvip) {
        this.isvip = isvip;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getIconurl() {
        return iconurl;
    }

    public void setIconurl(String iconurl) {
        this.iconurl = iconurl;
    }

    public String getBirth() {
        return birth;
    }

    public void setBirth(String birth) {
        this.birth = birth;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public double getMoneyfreeze() {
        return moneyfreeze;
    }

    public void setMoneyfreeze(double moneyfreeze) {
        this.moneyfreeze = moneyfreeze;
    }

    public double getMoneyavailable() {
        return moneyavailable;
    }

    public void setMoneyavailable(double moneyavailable) {
        this.moneyavailable = moneyavailable;
    }

    public double getDsbenxi() {
        return dsbenxi;
    }

    public void setDsbenxi(double dsbenxi) {
        this.dsbenxi = dsbenxi;
    }

    public double getTotalearning() {
        return totalearning;
    }

    public void setTotalearning(double totalearning) {
        this.totalearning = totalearning;
    }

    public double getTotalamount() {
        return totalamount;
    }

    public void setTotalamount(double totalamount) {
        this.totalamount = totalamount;
    }

    public double getTomorrowincome() {
        return tomorrowincome;
    }

    public void setTomorrowincome(double tomorrowincome) {
        this.tomorrowincome = tomorrowincome;
    }
}
