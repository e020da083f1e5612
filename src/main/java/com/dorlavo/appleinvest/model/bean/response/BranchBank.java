/*
 * Adds a string id on top of KeywordBean, with one getter and setter pair.
 */
package com.dorlavo.appleinvest.model.bean.response;

import com.dorlavo.appleinvest.model.KeywordBean;

public class  BranchBank extends KeywordBean {

    String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

}
