/*
 * Receives max, the clamped progress and progress divided by max each time
 * CircleProgressBar.setProgress runs.
 */
package com.talraro.library.customview;

public interface ProgressChangeListener {
    void onProgressChanged(int max, int progress, float rateOfProgress);
}
