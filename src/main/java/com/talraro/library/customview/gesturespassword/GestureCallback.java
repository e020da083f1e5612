package com.talraro.library.customview.gesturespassword;

/**
 * Result of a pattern drawn on a GesturePasswordView.
 */
public interface GestureCallback {
    /**
     * 验证模式: 与保存的手势一致
     */
    void onVerifySuccess();

    /**
     * 设置模式: 绘制完成, gesture 为经过的点 (1-9) 依次连成的字符串
     */
    void onGestureInput(String gesture);

    /**
     * 验证模式: 与保存的手势不一致
     */
    void onVerifyFail();
}
