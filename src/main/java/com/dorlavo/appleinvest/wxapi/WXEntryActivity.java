/*
 * Handles requests coming back from WeChat through the ShareSDK handler activity. A get-message
 * request relaunches this app, and a show-message request toasts the extension info carried in an
 * app-extend object.
 */
package com.dorlavo.appleinvest.wxapi;

import android.content.Intent;
import android.widget.Toast;

import cn.sharesdk.wechat.utils.WXAppExtendObject;
import cn.sharesdk.wechat.utils.WXMediaMessage;
import cn.sharesdk.wechat.utils.WechatHandlerActivity;

/**
 * 微信客户端回调activity
 */
public class WXEntryActivity extends WechatHandlerActivity {

	/**
	 * 处理微信发出的向第三方应用请求app message，直接启动本应用
	 */
	@Override
	public void onGetMessageFromWXReq(WXMediaMessage msg) {

		 // Uses the package's own launch intent, so the app opens at its launcher entry.
		 Intent iLaunchMyself = getPackageManager().getLaunchIntentForPackage(getPackageName());
		 startActivity(iLaunchMyself);

	}

	/**
	 * 处理微信向第三方应用发起的消息，显示其中的扩展信息
	 */
	@Override
	public void onShowMessageFromWXReq(WXMediaMessage msg) {
		// Other media types, or a missing message or media object, are ignored.
		if (msg != null && msg.mediaObject != null
				&& (msg.mediaObject instanceof WXAppExtendObject)) {
			WXAppExtendObject obj = (WXAppExtendObject) msg.mediaObject;
			Toast.makeText(this, obj.extInfo, Toast.LENGTH_SHORT).show();
		}
	}
}
