/*
 * Animates the main screen while a drawer slides. For a drawer tagged LEFT, the drawer scales up
 * and fades in while the layout's first child moves right by the drawer's width and shrinks; other
 * drawers are not animated.
 */
package com.dorlavo.appleinvest.ui.activity;

import android.support.v4.widget.DrawerLayout;
import android.view.View;

import com.nineoldandroids.view.ViewHelper;

class MainDrawerListener implements DrawerLayout.DrawerListener {

    private final MainActivity_0928 activity;

    MainDrawerListener(MainActivity_0928 activity) {
        this.activity = activity;
    }

    @Override
    public void onDrawerStateChanged(int newState) {
    }

    @Override
    public void onDrawerSlide(View drawerView, float slideOffset) {
        View mContent = activity.mDrawerLayout.getChildAt(0);

        // scale runs from 1 when closed to 0 when open; scale2 maps that to 1.0 closed down to 0.8
        // open, so half open gives 0.9.
        float scale = 1 - slideOffset;
        float scale2 = 0.8f + scale * 0.2f;
        // The left drawer grows and fades in while the content shifts and shrinks
        if(drawerView.getTag().equals("LEFT")){
            // preScale goes from 0.8 closed to 1.0 open, and alpha from 0.6 to 1.0.
            float preScale = 1 - 0.2f * scale;

            ViewHelper.setScaleX(drawerView, preScale);
            ViewHelper.setScaleY(drawerView, preScale);
            ViewHelper.setAlpha(drawerView, 0.6f + 0.4f * (1 - scale));
            ViewHelper.setTranslationX(mContent,
                    (1 - scale) * drawerView.getMeasuredWidth());
            // Pivoting at the left edge and the vertical middle keeps the shrinking content
            // anchored beside the drawer.
            ViewHelper.setPivotX(mContent, 0);
            ViewHelper.setPivotY(mContent, mContent.getMeasuredHeight() / 2);
            mContent.invalidate();
            ViewHelper.setScaleX(mContent, scale2);
            ViewHelper.setScaleY(mContent, scale2);
        }
    }

    @Override
    public void onDrawerOpened(View drawerView) {
    }

    @Override
    public void onDrawerClosed(View drawerView) {
    }
}
