package com.tencent.android.tpush;

/**
 * Stand-in for the Tencent XG push SDK (com.tencent.android.tpush), which is not served to this
 * build; not the vendor's code. Written from this app's calls: the result of a register or
 * unregister call made through XGPushManager.
 */
public interface XGIOperateCallback {

    /** data is the device token, flag 0. */
    void onSuccess(Object data, int flag);

    void onFail(Object data, int errCode, String msg);
}
