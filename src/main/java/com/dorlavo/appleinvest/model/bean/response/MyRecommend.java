/*
 * Holds commission as a double, personcount as an int and four strings, behind plain getters and
 * setters with no logic.
 */
package com.dorlavo.appleinvest.model.bean.response;

import com.talraro.library.base.BaseBean;

public class MyRecommend extends BaseBean {

    double commission;
    int personcount;
    String readmeurl;
    /**
     * level is a String here, whereas UserInfo keeps its level as an int, so one cannot be
     * assigned to the other without conversion.
     */
    String level;
    /**
     * recommendurl and readmeurl are stored as given; nothing here builds them, for instance from
     * recommendcode, or checks them.
     */
    String recommendurl;
    String recommendcode;

    public String getRecommendcode() {
        return recommendcode;
    }

    public void setRecommendcode(String recommendcode) {
        this.recommendcode = recommendcode;
    }

    public String getRecommendurl() {
        return recommendurl;
    }

    public void setRecommendurl(String recommendurl) {
        this.recommendurl = recommendurl;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public double getCommission() {
        return commission;
    }

    public void setCommission(double commission) {
        this.commission = commission;
    }

    public int getPersoncount() {
        return personcount;
    }

    public void setPersoncount(int personcount) {
        this.personcount = personcount;
    }

    public String getReadmeurl() {
        return readmeurl;
    }

    public void setReadmeurl(String readmeurl) {
        this.readmeurl = readmeurl;
    }
}
