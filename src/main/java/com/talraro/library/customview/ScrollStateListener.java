/*
 * Receives the container's new currentState when ScrollViewAnimHandler reports a change.
 */
package com.talraro.library.customview;

public interface ScrollStateListener {

    public void onStateChanged(int edge);
}
