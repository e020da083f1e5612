/*
 * Receives the clicked slide itself, so the listener can read its bundle.
 */
package com.talraro.library.customview.infiniteindicator.slideview;

/**
 * Told when a slide of an InfiniteIndicatorLayout is clicked.
 */
public interface OnSliderClickListener {
    void onSliderClick(BaseSliderView slider);
}
