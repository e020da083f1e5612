/*
 * Drives the more-menu screen: each of the eight rows sends its click through onClick to an
 * activity, a login prompt, a share sheet or a version check. initPage attaches a badge to the
 * notification row, so the rows must already be bound; after that the badge follows IntValue
 * events from the event bus. onResume rebuilds the share link before the share sheet can read it.
 * A version check goes out through checkVersion and returns as message 30 to handleMessage, which
 * picks between a toast and the update dialog.
 */
package com.dorlavo.appleinvest.ui.fragment;

import android.os.Bundle;
import android.os.Message;
import android.view.View;

import butterknife.InjectView;

import cn.sharesdk.onekeyshare.OnekeyShare;

import com.dorlavo.appleinvest.App;
import com.dorlavo.appleinvest.R;
import com.dorlavo.appleinvest.model.bean.response.VersionData;
import com.dorlavo.appleinvest.tools.AppTools;
import com.dorlavo.appleinvest.tools.AppUpdateManager;
import com.dorlavo.appleinvest.tools.RequestUtil;
import com.dorlavo.appleinvest.ui.activity.AboutActivity;
import com.dorlavo.appleinvest.ui.activity.ActivityCenterActviity;
import com.dorlavo.appleinvest.ui.activity.FeedbackActivity;
import com.dorlavo.appleinvest.ui.activity.HelpCenterActviity;
import com.dorlavo.appleinvest.ui.activity.LoginActivity;
import com.dorlavo.appleinvest.ui.activity.MessageCenterActivity;
import com.dorlavo.appleinvest.ui.activity.SettingActivity;
import com.talraro.library.base.BaseFragment;
import com.talraro.library.bean.IntValue;
import com.talraro.library.customview.BadgeView;
import com.talraro.library.customview.CustomTextView;
import com.talraro.library.tools.BitmapUtils;
import com.talraro.library.tools.DialogUtil;
import com.talraro.library.tools.IntentUtil;
import com.talraro.library.tools.JsonResultUtils;
import com.talraro.library.tools.PreferenceUtil;
import com.talraro.library.tools.ToastUtil;
import com.talraro.library.tools.ValueChecks;

import de.greenrobot.event.EventBus;

public class MoreFragment extends BaseFragment {

	// 查看更新
	private AppUpdateManager updateManager;
	VersionData versionData;
	/**
	 * Static, so showShareDialog reads whatever path initPage last stored from
	 * BitmapUtils.saveResourceBitmap; it stays empty until then.
	 */
	public static String shareLogoPath = "";
	// 分享链接：已登录且有手机号时带上手机号作为推荐码，否则为首页
	private static String shareUrl = "";

	@InjectView(R.id.item_activity_center)
	public CustomTextView itemActivityCenter; // 活动中心

	@InjectView(R.id.item_notification_center)
	public CustomTextView itemNotificationCenter; // 消息中心

	@InjectView(R.id.item_help_center)
	public CustomTextView itemHelpCenter; // 帮助中心

	@InjectView(R.id.item_share_to_friend)
	public CustomTextView itemShareToFriend; // 分享给好友

	@InjectView(R.id.item_feedback)
	public CustomTextView itemFeedback; // 意见反馈

	@InjectView(R.id.item_check_update)
	public CustomTextView itemCheckUpdate; // 检查更新

	@InjectView(R.id.item_about)
	public CustomTextView itemAbout; // 关于

	@InjectView(R.id.item_setting)
	public CustomTextView itemSetting; // 设置
	
	/**
	 * Created in initPage; onEventMainThread only changes its count.
	 */
	BadgeView badgeView;

	@Override
	public int getLayoutId() {
		return R.layout.fragment_more;
	}

	@Override
	public void initWidgets() {
		// The fragment is the listener for all eight rows, so onClick tells them apart by view id.
		itemActivityCenter.setOnClickListener(this);
		itemNotificationCenter.setOnClickListener(this);
		itemHelpCenter.setOnClickListener(this);
		itemShareToFriend.setOnClickListener(this);
		itemFeedback.setOnClickListener(this);
		itemCheckUpdate.setOnClickListener(this);
		itemAbout.setOnClickListener(this);
		itemSetting.setOnClickListener(this);
	}

	@Override
	public void initPage(Bundle savedInstanceState) {
		// Built here because it needs the host activity; onResume and onPause call into it.
		updateManager = new AppUpdateManager(activity);
		badgeView = new BadgeView(activity);
		badgeView.setTargetView(itemNotificationCenter);
		badgeView.setMargins(0, (int)getResources().getDimension(R.dimen.badge_margin_top), (int)getResources().getDimension(R.dimen.badge_margin_right), 0);
		badgeView.setBadgeCount(App.sessionCounter);
		shareLogoPath = BitmapUtils.saveResourceBitmap(R.mipmap.ic_launcher, "/share_logo.png", false);
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Registered from onCreate to onDestroy, so badge counts still arrive while the fragment
		// is paused.
		EventBus.getDefault().register(this);
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}

	// 注册主线程事件
	public void onEventMainThread(IntValue event) {
		// 更新消息红点数量
		badgeView.setBadgeCount(event.getValue());
	}
	
	private void setShareTag(){
		// The && chain short-circuits from left to right, so getPhonenum is only called once the
		// user info is known to be non-empty.
		shareUrl = PreferenceUtil.get("logined", false)&& ValueChecks.isNotEmpty(App.getUserInfo()) && ValueChecks.isNotEmpty(App.getUserInfo().getPhonenum())? "http://m.fundsite.example/usercenter/register?code=" + App.getUserInfo().getPhonenum() : "http://fundsite.example";
	}

	@Override
	public void onResume() {
		// Runs on every resume, so a login or logout made on another screen is reflected before
		// share is tapped; register here is paired with unregister in onPause.
		setShareTag();
		updateManager.register();
		super.onResume();
	}

	@Override
	public void onPause() {
		updateManager.unregister();
		super.onPause();
	}
	
	@Override
	public boolean handleMessage(Message msg) {
		// Closes the progress dialog from checkVersion before any branch runs; other codes fall
		// through the switch but are still reported as handled.
		DialogUtil.dismissProgress();
		switch (msg.what) {
		case 30:
			versionData = JsonResultUtils.parseData(VersionData.class, msg);
			if (ValueChecks.isNotEmpty(versionData)) {
				// A state of 0 means no update; any other state counts as an update offer.
				if (versionData.getState() == 0) {
					ToastUtil.showToast("亲，您使用的已经是最新版本，祝您使用愉快！");
				} else {
					String version = versionData.getNewversion();
					String downloadUrl = versionData.getDownloadurl();
					// A missing force-update value becomes 0 and a missing summary becomes an
					// empty string, so only an empty version or download URL stops the dialog.
					int isForChange = AppTools.getIntOrZero(versionData.getForceupdateversion());
					String summary = AppTools.getStringOrEmpty(versionData.getSummary());
					if (ValueChecks.isNotEmpty(version)&&ValueChecks.isNotEmpty(downloadUrl)) {
						updateManager.showUpdateDialog(version, downloadUrl, isForChange, summary, handler);
					}
				}
			}
			break;
		}
		return true;
	}

	/**
	 * 检查版本
	 */
	private void checkVersion() {
		// attributes comes from the base class; the version code goes in under the key version,
		// and the reply returns to handleMessage with code 30.
		attributes.put("version", App.versionCode2);
		RequestUtil.sendPost("checkversion", attributes, handler, 30);
		DialogUtil.showProgress(activity, R.string.update, R.string.update_info);
	}

	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.item_activity_center:
			IntentUtil.openActivity(activity, ActivityCenterActviity.class);
			break;
		case R.id.item_notification_center:
			// Without a login, LoginActivity opens with a goToNext value in the bundle: 6 here, 8
			// for feedback.
			if(PreferenceUtil.get("logined", false)){
				IntentUtil.openActivity(activity, MessageCenterActivity.class);
			}else {
				getBundle().putInt("goToNext", 6); 
				IntentUtil.openActivity(activity, LoginActivity.class, bundle);
			}
			break;
		case R.id.item_help_center:
			IntentUtil.openActivity(activity, HelpCenterActviity.class);
			break;
		case R.id.item_share_to_friend:
			 showShareDialog();
			break;
		case R.id.item_feedback:
			if(PreferenceUtil.get("logined", false)){
				IntentUtil.openActivity(activity, FeedbackActivity.class);
			}else {
				getBundle().putInt("goToNext", 8);
				IntentUtil.openActivity(activity, LoginActivity.class, bundle);
			}
			break;
		case R.id.item_check_update:
			// While App.initialized is set, only a toast appears and no request is sent.
			if (App.initialized) {
				ToastUtil.showToast(R.string.updating_info);
			} else {
				checkVersion();
			}
			break;
		case R.id.item_about:
			IntentUtil.openActivity(activity, AboutActivity.class);
			break;
		case R.id.item_setting:
			IntentUtil.openActivity(activity, SettingActivity.class);
			break;
		}
	}
	
	private void showShareDialog() {
		// A new share sheet is built on each tap, so it uses the current shareUrl and
		// shareLogoPath; the same link goes into the title URL, the text, the URL and the site
		// URL.
		OnekeyShare oks = new OnekeyShare();
		oks.setSilent(true);
		oks.setDialogMode();
		// 关闭sso授权
		oks.disableSSOWhenAuthorize();
		// title标题
		oks.setTitle("星辰理财Android客户端");
		// titleUrl标题链接
		oks.setTitleUrl(shareUrl);
		// text是分享文本
		oks.setText("星辰理财-专业的互联网+供应链金融平台，实现财富增值，更加安全可靠！"+shareUrl);
		// imagePath是图片的本地路径
		oks.setImagePath(shareLogoPath);
		// url是分享链接
		oks.setUrl(shareUrl);
		// site是分享此内容的网站名称
		oks.setSite(getString(R.string.app_name));
		// siteUrl是分享此内容的网站地址
		oks.setSiteUrl(shareUrl);
		oks.show(activity);
	}
}
