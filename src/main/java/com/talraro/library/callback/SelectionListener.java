/*
 * Callback that reports a view together with its new selected state.
 */
package com.talraro.library.callback;

import android.view.View;

public interface SelectionListener {
    void onSelectedChanged(View view,boolean isSelected);
}
