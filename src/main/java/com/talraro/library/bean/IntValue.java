/*
 * Holds one int, set by the constructor and read through getValue.
 */
package com.talraro.library.bean;

public class IntValue {
    int value;

    public IntValue(int value) {
        this.value = value;
    }

    public int getValue() {
        return this.value;
    }
}
