/*
 * A plain mutable holder for one name string, which stays null until setName is called.
 */
package com.dorlavo.appleinvest.model;

import java.io.Serializable;

/**
 * A bean that KeywordFilter can filter by its name.
 */
public class KeywordBean implements Serializable {

    String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
