/*
 * Data object with no fields, whose only constructor does nothing.
 */
package com.talraro.library.bean;

/**
 * 一个空的bean
 */
public class EmptyBean {
    public EmptyBean() {

    }
}
