/*
 * When clicked, finishes the Activity that holds the TitleView. The TitleView's context must be an
 * Activity, or the cast fails.
 */
package com.talraro.library.customview;

import android.app.Activity;
import android.view.View;

class TitleBackListener implements View.OnClickListener {
    final TitleView titleView;

    TitleBackListener(TitleView _title) {
        titleView = _title;
    }

    @Override
    public void onClick(View v) {
        ((Activity) titleView.getContext()).finish();
    }
}
