package cn.sharesdk.wechat.utils;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Stand-in for the ShareSDK WeChat callback activity (cn.sharesdk.wechat.utils), which is not
 * served to this build; not the vendor's code. Written from this app's calls. WeChat itself is
 * not rebuilt, so a request comes in this stand-in's own form: an intent whose extra
 * EXTRA_REQUEST is REQUEST_GET_MESSAGE or REQUEST_SHOW_MESSAGE, with the app-extend info in
 * EXTRA_EXT_INFO. The request is handed to the matching method and the activity finishes.
 */
public class WechatHandlerActivity extends Activity {

    public static final String EXTRA_REQUEST = "cn.sharesdk.wechat.standin.REQUEST";
    public static final String EXTRA_EXT_INFO = "cn.sharesdk.wechat.standin.EXT_INFO";
    public static final String REQUEST_GET_MESSAGE = "get";
    public static final String REQUEST_SHOW_MESSAGE = "show";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        String request = intent == null ? null : intent.getStringExtra(EXTRA_REQUEST);
        if (request != null) {
            String extInfo = intent.getStringExtra(EXTRA_EXT_INFO);
            WXMediaMessage msg = new WXMediaMessage(
                    extInfo == null ? null : new WXAppExtendObject(extInfo));
            if (REQUEST_GET_MESSAGE.equals(request)) {
                onGetMessageFromWXReq(msg);
            } else if (REQUEST_SHOW_MESSAGE.equals(request)) {
                onShowMessageFromWXReq(msg);
            }
        }
        finish();
    }

    /** WeChat asks this app for a message. */
    public void onGetMessageFromWXReq(WXMediaMessage msg) {
    }

    /** WeChat hands this app a message to show. */
    public void onShowMessageFromWXReq(WXMediaMessage msg) {
    }
}
