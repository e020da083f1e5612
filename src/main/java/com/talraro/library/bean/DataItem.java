/*
 * Plain name/value pair with a public selected flag. The two-string constructor stores its key as
 * name, and the other constructors leave name and value null.
 */
package com.talraro.library.bean;

/**
 * 一个常用的数据对象项
 */
public class DataItem {
    public DataItem() {}

    public DataItem(boolean selected) {
        this.selected = selected;
    }

    public DataItem(String key, String value) {
        this.name = key;
        this.value = value;
    }

    String name;
    String value;
    public boolean selected;

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}
