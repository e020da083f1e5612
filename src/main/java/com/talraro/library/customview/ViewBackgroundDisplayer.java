/*
 * Universal Image Loader ViewAware subclass that puts each loaded image into a view's background
 * instead of an image source, so any View can be the target.
 */
package com.talraro.library.customview;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * 默认的ImageAware设置为ImageView，显示图片设置图片资源就需要设置ImageView
 * 这个类作用，既可以显示图片，也可以设置其它view（例如：LinearLayout背后图片）
 */
public class ViewBackgroundDisplayer extends com.nostra13.universalimageloader.core.imageaware.ViewAware {
    public ViewBackgroundDisplayer(View view) {
        super(view);
    }

    @Override
    protected void setImageDrawableInto(Drawable drawable, View imageAware) {
        imageAware.setBackgroundDrawable(drawable);
    }

    @Override
    protected void setImageBitmapInto(Bitmap bitmap, View imageAware) {
        // The bitmap is wrapped with the view's Resources so its density matches the display.
        imageAware.setBackgroundDrawable(new BitmapDrawable(imageAware.getResources(), bitmap));
    }

}
