/*
 * Runs the account settings screen. It shows whether a gesture password is stored, mirrors and
 * changes the server push setting, opens the password and about screens, and offers to clear the
 * cache. Lifecycle hooks fill the views, and initData asks the server for the push status. Replies
 * come back to handleMessage keyed by the code passed to RequestUtil.sendPost: 27 for status, 25
 * for set, 20 for logout. Login state, the push flag and the gesture password are read from
 * PreferenceUtil keys.
 */
package com.dorlavo.appleinvest.ui.activity;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.Button;

import butterknife.InjectView;

import com.dorlavo.appleinvest.App;
import com.dorlavo.appleinvest.R;
import com.dorlavo.appleinvest.model.bean.request.PushStatusSet;
import com.dorlavo.appleinvest.model.bean.request.UserBase;
import com.dorlavo.appleinvest.model.bean.response.PushStatus;
import com.dorlavo.appleinvest.model.cache.Mode;
import com.dorlavo.appleinvest.tools.AppTools;
import com.dorlavo.appleinvest.tools.InitTask;
import com.dorlavo.appleinvest.tools.RequestUtil;
import com.dorlavo.appleinvest.ui.customview.CustomItemLayout;
import com.talraro.library.base.BaseTrackActivity;
import com.talraro.library.bean.DataItem;
import com.talraro.library.callback.Action;
import com.talraro.library.customview.CustomDialog;
import com.talraro.library.tools.IntentUtil;
import com.talraro.library.tools.JsonResultUtils;
import com.talraro.library.tools.PreferenceUtil;
import com.talraro.library.tools.StorageUtils;
import com.talraro.library.tools.ToastUtil;
import com.talraro.library.tools.ValueChecks;

import de.greenrobot.event.EventBus;

/**
 * 帐户中心 设置 设置页面
 *
 */
public class SettingActivity extends BaseTrackActivity implements Action {

    @InjectView(R.id.itemLoginPasswordEdit)
    CustomItemLayout itemLoginPasswordEdit;
    @InjectView(R.id.itemGesturePassword)
    CustomItemLayout itemGesturePassword;
    @InjectView(R.id.itemAbout)
    CustomItemLayout itemAbout;
    @InjectView(R.id.itemClearCache)
    CustomItemLayout itemClearCache;
    @InjectView(R.id.itemPushSwitch)
    CustomItemLayout itemPushSwitch;
    @InjectView(R.id.btnExit)
    Button btnExit;
    PushStatus pushStatus;
    InitTask helper;
	PushStatusSet pushStatusSet;
    
	/** 程序设置推送开关期间为false */
	boolean ignorePushSwitchEvent = true;

    @Override
    public int getLayoutId() {
        return R.layout.ui_activity_setting;
    }

    @Override
    public void initPage(Bundle savedInstanceState) {
        refreshGestureItem();
        // The switch starts from the locally cached push flag, or true when none is cached, until
        // the status reply arrives.
        itemPushSwitch.setSBCheck(PreferenceUtil.get("pushable", true));
        // The exit button is shown only when both the login flag and the cached user info are
        // present.
        if (PreferenceUtil.get("logined", false) && ValueChecks.isNotEmpty(App.getUserInfo()))
            IntentUtil.show(btnExit);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pairs with the unregister call in onDestroy, so Mode events reach this activity only
        // while it exists.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
    /**
     * Any Mode event on the bus re-reads the stored gesture password on the main thread.
     */
    public void onEventMainThread(Mode m) {
        refreshGestureItem();
    }

    private void refreshGestureItem() {
        // A non-empty gesturePsw shows 已设置 in light blue. An empty or absent one, which defaults
        // to "", shows 未设置 in gray.
        itemGesturePassword.setRightText(ValueChecks.isNotEmpty(PreferenceUtil.get("gesturePsw", "")) ? "已设置" : "未设置");
        itemGesturePassword.setRightTextColor(ValueChecks.isNotEmpty(PreferenceUtil.get("gesturePsw", "")) ? R.color.ui_light_blue : R.color.ui_gray);
    }

    @Override
    public void initData() {
        // The status is fetched only for a logged-in user with cached user info; otherwise the
        // switch keeps the cached value.
        if (PreferenceUtil.get("logined", false) && ValueChecks.isNotEmpty(App.getUserInfo())) {
			// 请求推送状态
			PushStatusSet pushStatusRequest = AppTools.fillUserBase(new PushStatusSet());
			pushStatusRequest.setPushtoken(PreferenceUtil.get("pushToken",""));
			RequestUtil.sendPost("getpushstatus",
					pushStatusRequest, handler, 27);
            showLoading();
        }
    }

    private void logout() {
        UserBase exitRequest = AppTools.fillUserBase(new UserBase());
        // Reply code 20 makes handleMessage finish the activity once the logout answer arrives.
        RequestUtil.sendPost("logout", exitRequest, handler, 20);
        showLoading();
    }
    
	void setPushStatus(int status) {
		// Logged-in users send their filled user base along with the status. Others send a bare
		// request carrying only the status and the push token.
		if (PreferenceUtil.get("logined", false)
				&& ValueChecks.isNotEmpty(App.getUserInfo())) {
			pushStatusSet = AppTools
					.fillUserBase(new PushStatusSet());
		} else {
			pushStatusSet = new PushStatusSet();
		}
		pushStatusSet.setStatus(status);
		pushStatusSet.setPushtoken(PreferenceUtil.get("pushToken", ""));
		// Unlike initData, this shows no loading indicator. Reply 25 only raises a success toast.
		RequestUtil.sendPost("setpushstatus",
				pushStatusSet, handler,
				25);
	}

    @Override
    public boolean handleMessage(Message msg) {
        // Loading is hidden for every reply, including codes with no case below.
        hideLoading();
        switch (msg.what) {
            case 20:
                finish();
                break;

            case 27:// 获取推送状态结果
                pushStatus = JsonResultUtils.parseData(PushStatus.class, msg);
                if (ValueChecks.isNotEmpty(pushStatus)) {
                    ignorePushSwitchEvent  = false;
                	int status = pushStatus.getStatus();
                	boolean pushable = false;
                	// Any status other than 1 counts as off. For example, status 0 caches
                	// pushable=false and unchecks the switch.
                	if(status==1){//status为1表示推送可用
                		pushable = true;
                	}
                	PreferenceUtil.put("pushable", pushable);//本地缓存推送状态
                    itemPushSwitch.setSBCheck(pushable);
                    ignorePushSwitchEvent  = true;
                }
                break;
            case 25:// 提交推送状态设置结果
                ToastUtil.showToast("设置成功");
                break;
        }
        return true;
    }

    @Override
    public void initViews() {
        btnExit.setOnClickListener(this);
        itemLoginPasswordEdit.setOnClickListener(this);
        itemGesturePassword.setOnClickListener(this);
        itemAbout.setOnClickListener(this);
        itemClearCache.setOnClickListener(this);
        itemPushSwitch.setOnSBCheckChange(new PushSwitchListener(this));
    }

    @Override
	protected void onResume() {
        super.onResume();
        // These rows are re-read on each resume, so they reflect changes made on other screens.
        itemClearCache.setRightText(StorageUtils.getACachePath());
        refreshGestureItem();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.item_gesture_password:// 设置手势密码
                // Without the login flag, this row opens LoginActivity instead.
                if (!PreferenceUtil.get("logined", false)) {
                    IntentUtil.openActivity(context, LoginActivity.class);
                } else {
                    if (ValueChecks
                            .isNotEmpty(PreferenceUtil.get("gesturePsw", ""))) {
                        // With a stored gesture password, the user verifies it first, and
                        // PARAM_INTENT_CODE 1 is passed in the bundle. With none stored, the add
                        // screen opens directly.
                        getBundle().putInt("PARAM_INTENT_CODE", 1);
                        IntentUtil.openActivity(context, GesturePasswordVerifyActivity.class, bundle);
                    } else
                        IntentUtil.openActivity(context, GesturePasswordAddActivity.class);
                }
                break;

            case R.id.item_login_password_edit:// 设置-修改密码
                if (!PreferenceUtil.get("logined", false)) {
                    IntentUtil.openActivity(context, LoginActivity.class);
                } else {
                    bundle.putBoolean("isChangeLoginPassword", true);
                    IntentUtil.openActivity(context, PasswordChangeActivity.class, bundle);
                }
                break;

            case R.id.item_about:// 设置-版权所有
                IntentUtil.openActivity(context, AboutActivity.class);
                break;

            case R.id.btn_exit:
				// logout() builds and sends its request before the login flag and the cached
				// userInfo are removed below. The activity closes later, when reply 20 arrives.
				logout();
				App.tabIndex = 0;
				PreferenceUtil.getEditor().remove("logined").commit();
				// DataItem(false) goes to other EventBus subscribers right after the login flag is
				// dropped.
				EventBus.getDefault().post(new DataItem(
						false));
				App.userCache.remove("userInfo");// 删除缓存
				break;

            case R.id.item_clear_cache:// 清除缓存
                CustomDialog.show(context, "您确定要清除缓存吗?", new ConfirmTaskDialogListener(this));
                break;
        }
    }

    @Override
    public void run() {
        itemClearCache.setRightText(StorageUtils.getACachePath());
    }

}
