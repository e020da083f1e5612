/*
 * Subclasses build a view in getView and pass it to bindEventAndShow. That method hooks up the
 * click listener and starts an ImageLoader load of the url into the target ImageView. The setters
 * return this for chaining.
 */
package com.talraro.library.customview.infiniteindicator.slideview;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * One slide of an InfiniteIndicatorLayout: an image url, a bundle for the caller's data and a
 * click listener. getView makes a new view for every page the pager shows.
 */
public abstract class BaseSliderView {

    protected Context context;
    private String imageUrl;
    private Bundle bundle;
    private OnSliderClickListener onSliderClickListener;

    protected BaseSliderView(Context context) {
        this.context = context;
    }

    public BaseSliderView setImageUrl(String url) {
        imageUrl = url;
        return this;
    }

    public BaseSliderView setOnSliderClickListener(OnSliderClickListener listener) {
        onSliderClickListener = listener;
        return this;
    }

    /**
     * Created on first use and the same bundle is returned afterwards, so callers can store data
     * in it and read it back in the click listener.
     */
    public Bundle getBundle() {
        if (bundle == null) {
            bundle = new Bundle();
        }
        return bundle;
    }

    /**
     * 绑定点击事件并用ImageLoader加载图片
     */
    protected void bindEventAndShow(View view, ImageView target) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at click time, so setting it later also covers views
                // already made. Without one, clicks do nothing.
                if (onSliderClickListener != null) {
                    onSliderClickListener.onSliderClick(BaseSliderView.this);
                }
            }
        });
        // With no url nothing is loaded and the ImageView stays empty.
        if (imageUrl != null) {
            ImageLoader.getInstance().displayImage(imageUrl, target);
        }
    }

    public abstract View getView();
}
