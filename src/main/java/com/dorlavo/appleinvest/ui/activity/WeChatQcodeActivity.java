/*
 * Shows a QR code image. A long press saves that drawable as a JPEG file and broadcasts a
 * media-scan request for the saved path.
 */
package com.dorlavo.appleinvest.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.InjectView;

import com.dorlavo.appleinvest.R;
import com.talraro.library.base.BaseTrackActivity;
import com.talraro.library.tools.BitmapUtils;

public class WeChatQcodeActivity extends BaseTrackActivity implements
		View.OnLongClickListener {

	@InjectView(R.id.iv_qcode)
	ImageView ivQcode;

	@Override
	public int getLayoutId() {
		return R.layout.activity_wechat_qcode;
	}

	@Override
	public void initPage(Bundle savedInstanceState) {
	}

	@Override
	public void initViews() {
		ivQcode.setOnLongClickListener(this);
	}

	@Override
	public boolean onLongClick(View v) {
		String path = BitmapUtils.saveResourceBitmap(R.drawable.wechatcode_img,
				"wechatcode_img" + ".jpg", true);
		sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri
				.parse("file://" + path)));
		// Returning false leaves the long press unconsumed, so the view's other handling of the
		// event still runs.
		return false;
	}
}
