/*
 * Drives the left-hand menu: it shows the app version, builds a fixed list of six entries for a
 * grid list, and keeps the user header in step with login state. The header holds the avatar,
 * name, VIP label and level badge. It is redrawn on each DataItem event from the EventBus, which
 * the fragment subscribes to from onCreate until onDestroy. Login state is read from the "logined"
 * preference and the user from App.getUserInfo(). Tapping the header opens the user info screen or
 * the login screen.
 */
package com.dorlavo.appleinvest.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;

import com.dorlavo.appleinvest.App;
import com.dorlavo.appleinvest.R;
import com.dorlavo.appleinvest.model.bean.SettingItem;
import com.dorlavo.appleinvest.model.bean.request.UserBase;
import com.dorlavo.appleinvest.tools.AppTools;
import com.dorlavo.appleinvest.tools.RequestUtil;
import com.dorlavo.appleinvest.ui.activity.LoginActivity;
import com.dorlavo.appleinvest.ui.activity.UserInfoActivity;
import com.nostra13.universalimageloader.core.download.ImageDownloader;
import com.talraro.library.base.BaseFragment;
import com.talraro.library.bean.DataItem;
import com.talraro.library.baseview.BaseGridRecyclerView;
import com.talraro.library.customview.CircleImageView;
import com.talraro.library.tools.IntentUtil;
import com.talraro.library.tools.PreferenceUtil;
import com.talraro.library.tools.ValueChecks;

import de.greenrobot.event.EventBus;

import java.util.LinkedList;

/**
 * 左侧菜单
 */
public class LeftMenuFragment extends BaseFragment
{
	@InjectView(R.id.rv_account_setting)
	public BaseGridRecyclerView rvAccountSetting;
	@InjectView(R.id.tv_version)
	TextView tvVersion;
	@InjectView(R.id.tv_username)
	TextView tvUserName;
	@InjectView(R.id.tv_vip)
	TextView tvVip;
	@InjectView(R.id.ll_userinfo)
	LinearLayout llUserInfo;
	@InjectView(R.id.iv_item_icon)
	CircleImageView ivItemIcon;
	String iconUrl;

	@Override
	public int getLayoutId()
	{
		return R.layout.fragment_left_menu;
	}

	LinkedList<SettingItem> settingItems = new LinkedList<SettingItem>();
	/**
	 * Parallel to titleResIds: entry i of each array forms menu item i, so both arrays must keep
	 * the same length and order.
	 */
	private int[] iconResIds =
	{ R.drawable.ic_menu_account, R.drawable.ic_menu_recharge, R.drawable.ic_menu_setting, R.drawable.ic_menu_vip, R.drawable.ic_menu_help, R.drawable.ic_menu_exit };
	private int[] titleResIds =
	{ R.string.account_security, R.string.recharge, R.string.setting, R.string.vip_service, R.string.help_center, R.string.exit };

	@Override
	public void initPage(Bundle savedInstanceState)
	{
		tvVersion.setText("V " + App.versionName);

		// The loop is bounded by iconResIds, so a shorter titleResIds would throw
		// ArrayIndexOutOfBoundsException. Each run appends to settingItems without clearing it, so
		// a second call to initPage would list every entry twice.
		int length = iconResIds.length;
		for (int i = 0; i < length; i++)
		{
			settingItems.add(new SettingItem(titleResIds[i], iconResIds[i]));
		}
		rvAccountSetting.setAdapter(new LeftMenuAdapter(this, activity, settingItems));
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		EventBus.getDefault().register(this);
	}

	@Override
	public void onDestroy()
	{
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}

	final void logout()
	{

		// Sends the logout request, passing handler and request code 20, only when both the login
		// flag and a stored user are present; otherwise nothing happens.
		if (PreferenceUtil.get("logined", false) && ValueChecks.isNotEmpty(App.getUserInfo()))
		{
			RequestUtil.sendPost("logout", AppTools.fillUserBase(new UserBase()), handler, 20);
		}
	}

	public void onEventMainThread(DataItem event)
	{
		// Starts from the logged-out defaults: the bundled default avatar, the not-logged-in text
		// and a hidden VIP label. The branches below only overwrite these.
		String url = ImageDownloader.Scheme.DRAWABLE.wrap("R.drawable.ic_default_avatar");
		String userName = "您还未登录";
		IntentUtil.hide(tvVip);
		if (PreferenceUtil.get("logined", false))
		{
			if (ValueChecks.isNotEmpty(App.getUserInfo()))
			{
				if (ValueChecks.isNotEmpty(App.getUserInfo().getIconurl()))
				{
					url = App.getUserInfo().getIconurl();
				}
				// A logged-in user with an empty username shows "未设置"; a set login flag with no
				// stored user falls back to the same text.
				userName = ValueChecks.isNotEmpty(App.getUserInfo().getUsername()) ? App.getUserInfo().getUsername() : "未设置";
				if (App.getUserInfo().getIsvip() == 1)
					IntentUtil.show(tvVip);

				AppTools.setLevelBadge(App.getUserInfo().getLevel(), tvUserName);
			}
			else
			{
				userName = "未设置";
			}
		}
		else
		{
			tvUserName.setCompoundDrawables(null, null, null, null);
		}
		tvUserName.setText(userName);

		// The image loads only when the URL differs from the last one shown. Example: two events
		// with the same custom icon load it once, and logging out switches url to the default
		// drawable and causes one reload.
		if (!url.equals(iconUrl))
		{
			IntentUtil.displayImage(url, ivItemIcon);
			iconUrl = url;
		}
	}

	@Override
	public void initWidgets()
	{

		llUserInfo.setOnClickListener(this);

	}

	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
		case R.id.ll_user_info:
			if (PreferenceUtil.get("logined", false))
			{

				IntentUtil.openActivity(activity, UserInfoActivity.class);
			}
			else
				IntentUtil.openActivity(activity, LoginActivity.class);
			break;
		}
	}
}
