/*
 * Shows the about page. initPage writes the app version into a list row and into a
 * name-and-version text. initViews routes clicks on three rows to onClick, which opens
 * WeChatQcodeActivity, an external web address or the phone dialer. handleMessage only shows a
 * toast for what codes 4, 5 and 6, and returns true for every message.
 */
package com.dorlavo.appleinvest.ui.activity;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import butterknife.InjectView;

import com.dorlavo.appleinvest.App;
import com.dorlavo.appleinvest.R;
import com.dorlavo.appleinvest.ui.customview.CustomItemLayout;
import com.talraro.library.base.BaseTrackActivity;
import com.talraro.library.tools.IntentUtil;
import com.talraro.library.tools.IntentUtil;
import com.talraro.library.tools.ToastUtil;

/**
 * 关于页
 */
public class AboutActivity extends BaseTrackActivity {
    @InjectView(R.id.item_version)
    CustomItemLayout itemVersion;
    @InjectView(R.id.item_tel)
    CustomItemLayout itemTel;
    @InjectView(R.id.item_wechat)
    CustomItemLayout itemWechat;
    @InjectView(R.id.item_weibo)
    CustomItemLayout itemWeibo;

    @InjectView(R.id.tv_version)
    TextView tvAppInfo;

    /**
     * Fixed address passed to IntentUtil.openUrl when itemWeibo is clicked.
     */
    private final String weiboUrl = "http://weibo.com/u/1000000000";

    @Override
    public int getLayoutId() {
        return R.layout.activity_about;
    }

    @Override
    public void initPage(Bundle savedInstanceState) {
        itemVersion.setRightText(App.versionName);
        // App name and version are shown on two lines, joined with a newline.
        tvAppInfo.setText(getString(R.string.app_name) + "\n" + App.versionName);
    }

    @Override
    public void initViews() {
        itemWechat.setOnClickListener(this);
        itemWeibo.setOnClickListener(this);
        itemTel.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only the three rows registered in initViews reach this switch; a click with any other id
        // is ignored.
        switch (v.getId()) {
            case R.id.item_wechat:
                IntentUtil.openActivity(context, WeChatQcodeActivity.class);
                break;
            case R.id.item_weibo:
                IntentUtil.openUrl(context, weiboUrl);
                break;
            case R.id.item_tel:
                IntentUtil.callPhone(context, getString(R.string.about_tel_no));
                break;
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 4:
                ToastUtil.showToast("关注好友");
                break;
            case 5:
                ToastUtil.showToast("关注好友失败");
                break;
            case 6:
                ToastUtil.showToast("取消关注好友");
                break;
        }
        // Returns true for unlisted codes too, so every message is reported as handled.
        return true;
    }
}
