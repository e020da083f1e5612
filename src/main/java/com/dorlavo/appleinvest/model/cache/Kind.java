/*
 * Declares an empty public class that holds no fields or methods.
 */
package com.dorlavo.appleinvest.model.cache;

public class  Kind {
}
