/*
 * Callback with no arguments and no result, invoked through run.
 */
package com.talraro.library.callback;

public interface Action {
    void run();
}
