/*
 * Passes the fade duration in milliseconds straight to Universal Image Loader's
 * FadeInBitmapDisplayer and adds no behaviour of its own.
 */
package com.talraro.library.customview.display;

import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;

/**
 * Image loader displayer: images loaded from network or disc fade in over durationMillis.
 */
public class ImageDisplayer extends FadeInBitmapDisplayer {

    public ImageDisplayer(int durationMillis) {
        super(durationMillis);
    }
}
