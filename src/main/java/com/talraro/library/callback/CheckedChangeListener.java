/*
 * Callback that reports a view together with its new on/off state.
 */
package com.talraro.library.callback;

import android.view.View;

/**
 * 回调接口 通知控件的状态变化
 */
public interface CheckedChangeListener {
    void onCheckedChanged(View view,boolean isChecked);
}
