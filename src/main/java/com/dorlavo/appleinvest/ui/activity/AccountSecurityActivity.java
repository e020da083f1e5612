/*
 * Shows the account security page and keeps it in step with the server and with other screens.
 * initData posts accountsafeseeting and shows loading. The reply with code 20 is parsed into
 * safeSetting, copied into the shared user info and drawn onto the certification and trade
 * password rows; only then do those rows and the mobile row become clickable. onResume redraws the
 * gesture switch from stored preferences and redraws the username row. An EventBus event of type
 * Kind refreshes the phone row and repeats the request. Clicks route to follow-up screens, some
 * gated by the certified and tradePasswordSet flags.
 */
package com.dorlavo.appleinvest.ui.activity;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.InjectView;

import com.dorlavo.appleinvest.App;
import com.dorlavo.appleinvest.R;
import com.dorlavo.appleinvest.model.bean.request.UserBase;
import com.dorlavo.appleinvest.model.bean.response.AccountSafeSetting;
import com.dorlavo.appleinvest.model.bean.response.UserInfo;
import com.dorlavo.appleinvest.model.cache.Kind;
import com.dorlavo.appleinvest.tools.AppTools;
import com.dorlavo.appleinvest.tools.RequestUtil;
import com.dorlavo.appleinvest.ui.customview.CustomItemLayout;
import com.talraro.library.base.BaseTrackActivity;
import com.talraro.library.tools.FormatUtils;
import com.talraro.library.tools.IntentUtil;
import com.talraro.library.tools.JsonResultUtils;
import com.talraro.library.tools.PreferenceUtil;
import com.talraro.library.tools.ToastUtil;
import com.talraro.library.tools.ValueChecks;

import de.greenrobot.event.EventBus;

/**
 * 账户安全
 */
public class AccountSecurityActivity extends BaseTrackActivity {
    @InjectView(R.id.item_username)
    CustomItemLayout itemUsername;
    @InjectView(R.id.item_certification)
    CustomItemLayout itemCertification;
    @InjectView(R.id.item_binding_mobile)
    CustomItemLayout itemBindingMobile;
    @InjectView(R.id.item_login_password)
    CustomItemLayout itemLoginPassword;
    @InjectView(R.id.item_trader_password)
    CustomItemLayout itemTraderPassword;
    @InjectView(R.id.item_gesture_password)
    CustomItemLayout itemGesturePassword;
    @InjectView(R.id.item_gesture_password_modify)
    CustomItemLayout itemGesturePasswordModify;
    @InjectView(R.id.rl_tip)
    RelativeLayout rlTip;

    /**
     * Both flags stay false until a settings reply is applied; onClick reads them to choose which
     * screen to open.
     */
    private boolean certified;
    private boolean tradePasswordSet;
    private AccountSafeSetting safeSetting;

    @Override
    public int getLayoutId() {
        return R.layout.activity_account_security;
    }

    @Override
    public void initPage(Bundle savedInstanceState) {
        showBindingMobile();

        // Until the settings reply arrives, the tip follows the cached user info. It is hidden
        // only when that info exists and both isauth and istradepasswdset equal 1.
        if (ValueChecks.isNotEmpty(App.getUserInfo())
                && App.getUserInfo().getIsauth() == 1
                && App.getUserInfo().getIstradepasswdset() == 1) {
            IntentUtil.hide(rlTip);
        } else {
            IntentUtil.show(rlTip);
        }
    }

    /** 显示手机号绑定 */
    private void showBindingMobile() {
        // The row keeps its layout default when there is no user info or phone number; otherwise
        // it shows FormatUtils' masked form of the number.
        if (ValueChecks.isNotEmpty(App.getUserInfo()) && ValueChecks.isNotEmpty(App.getUserInfo().getPhonenum())) {
            itemBindingMobile.setRightText(FormatUtils.maskPhoneNumber(App.getUserInfo().getPhonenum()));
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Loading is hidden for every message, whatever its code.
        hideLoading();
        switch (msg.what) {
            case 20:
                safeSetting = JsonResultUtils.parseData(AccountSafeSetting.class, msg);
                applySafeSetting();
                break;
            case 201:
            case 202:
                // Codes 201 and 202 both go to AppTools.showErrorDialog with the code itself.
                AppTools.showErrorDialog(context, msg.what);
                break;
        }
        return true;
    }

    /**
     * 应用账户安全设置
     */
    private void applySafeSetting() {
        // A null result leaves the rows, the flags, the listeners and the stored user info
        // untouched.
        if (safeSetting != null) {
            // 修改UserInfo
            UserInfo userInfo = App.getUserInfo().clone();
            userInfo.setIsauth(safeSetting.getIsauth());
            userInfo.setIstradepasswdset(safeSetting.getIstradepasswdset());
            App.setUserInfo(userInfo);

            // 是否已认证
            certified = safeSetting.getIsauth() == 1;
            if (certified) {
                itemCertification.setRightText(getString(R.string.accountsecurity_authed));
                itemCertification.setRightTextColor(R.color.main_color);
            } else {
                itemCertification.setRightText(getString(R.string.accountsecurity_auth_now));
                itemCertification.setRightTextColor(R.color.black);
            }
            // 是否已设置交易密码
            tradePasswordSet = safeSetting.getIstradepasswdset() == 1;
            if (tradePasswordSet) {
                itemTraderPassword.setRightText(getString(R.string.accountsecurity_setted));
                itemTraderPassword.setRightTextColor(R.color.main_color);
            } else {
                itemTraderPassword.setRightText(getString(R.string.accountsecurity_not_set));
                itemTraderPassword.setRightTextColor(R.color.black);
            }

            // These three rows get their click listener only here. They ignore taps until a
            // non-null settings reply has been applied; the other rows are wired in initViews.
            itemCertification.setOnClickListener(this);
            itemTraderPassword.setOnClickListener(this);
            itemBindingMobile.setOnClickListener(this);

            if (certified && tradePasswordSet) {
                IntentUtil.hide(rlTip);
                // isAuth is stored true only when both flags are 1, and it is rewritten on every
                // applied reply.
                PreferenceUtil.put("isAuth", true);
            } else {
                IntentUtil.show(rlTip);
                PreferenceUtil.put("isAuth", false);
            }
        }
    }

    @Override
    public void initViews() {
        itemUsername.setOnClickListener(this);
        itemLoginPassword.setOnClickListener(this);
        itemGesturePasswordModify.setOnClickListener(this);
        itemGesturePassword.setOnSBCheckChange(new AccountSecuritySwitchListener(this));
    }

    @Override
    public void initData() {
        // Each call posts a fresh request with the current user base fields under code 20;
        // onEventMainThread calls it again.
        RequestUtil.sendPost("accountsafeseeting", AppTools.fillUserBase(new UserBase()), handler, 20);
        showLoading();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.item_username:
                IntentUtil.openActivity(context, UsernameModifyActivity.class);
                break;
            case R.id.item_certification:
                // Certified users get CertificationPassedActivity; the rest get
                // CertificationAuthActivity.
                if (certified) {
                    IntentUtil.openActivity(context, CertificationPassedActivity.class);
                } else {
                    IntentUtil.openActivity(context, CertificationAuthActivity.class);
                }
                break;
            case R.id.item_binding_mobile:
                // Changing the bound mobile needs both checks in order. Uncertified users go to
                // authentication first, then a missing trade password sends them to its setup.
                // BindingMobileCheckActivity opens only when both are done.
                if (!certified) {
                    ToastUtil.showToast("请先完成安全认证才能更改绑定手机哦");
                    IntentUtil.openActivity(context, CertificationAuthActivity.class);
                } else if (!tradePasswordSet) {
                    ToastUtil.showToast("请先完成安全认证才能更改绑定手机哦");
                    IntentUtil.openActivity(context, TradePasswordSetActivity.class);
                } else {
                    IntentUtil.openActivity(context, BindingMobileCheckActivity.class);
                }
                break;
            case R.id.item_login_password:
                // The flag rides in the activity's bundle into PasswordChangeActivity; the trade
                // password branch below opens the same screen without it.
                getBundle().putBoolean("isChangeLoginPassword", true);
                IntentUtil.openActivity(context, PasswordChangeActivity.class, bundle);
                break;
            case R.id.item_trader_password:
                if (!tradePasswordSet) {
                    IntentUtil.openActivity(context, TradePasswordSetActivity.class);
                } else {
                    IntentUtil.openActivity(context, PasswordChangeActivity.class);
                }
                break;
            case R.id.item_gesture_password_modify:
                // 11 makes AccountAuthActivity open GesturePasswordAddActivity after the password
                // check succeeds.
                getBundle().putInt("goToNext", 11);
                IntentUtil.openActivity(context, AccountAuthActivity.class, bundle);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Redrawn on each resume so changes made on other screens show when the user returns, such
        // as a gesture password cleared by AccountAuthActivity.
        initGesturePassword();
        showUsername(); // 根据账户信息中是否设置用户名显示不同
    }

    /**
     * Registering in onCreate pairs with unregistering in onDestroy, so onEventMainThread receives
     * events only while this activity exists.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 订阅
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // 取消订阅
        EventBus.getDefault().unregister(this);
    }

    /** 是否设置用户名 */
    private void showUsername() {
        if (ValueChecks.isNotEmpty(App.getUserInfo()) && ValueChecks.isNotEmpty(App.getUserInfo().getUsername())) {
            // A username equal to the phone number means no separate name was chosen: the row
            // shows the edit text with an arrow and stays clickable. Any other name is shown in
            // the main color, and the row stops taking clicks. Nothing changes when user info or
            // username is empty.
            if (App.getUserInfo().getUsername().equals(App.getUserInfo().getPhonenum())) {
                // 已绑定手机没有注册用户名时
                itemUsername.setRightText(getString(R.string.edit));
                itemUsername.showArrow();
                itemUsername.setClickable(true);
                itemUsername.setRightTextColor(R.color.black);
            } else {
                itemUsername.setRightText(App.getUserInfo().getUsername());
                itemUsername.hideArrow();
                itemUsername.setClickable(false);
                itemUsername.setRightTextColor(R.color.main_color);
            }
        }
    }

    /** 开关回调控制 */
    boolean suppressGestureCallback = true;

    /** 初始化手势密码 */
    private void initGesturePassword() {
        // The flag is false only while setSBCheck below changes the switch, and goes back to true
        // afterwards. It is package visible, so other classes in this package can read it during
        // that window.
        suppressGestureCallback = false;
        // The switch is on whenever a non-empty gesturePsw preference is stored, and the modify
        // row is shown only then.
        boolean isGestureSet = ValueChecks.isNotEmpty(PreferenceUtil.get("gesturePsw", ""));
        itemGesturePassword.setSBCheck(isGestureSet);
        if (isGestureSet) {
            IntentUtil.show(itemGesturePasswordModify);
        } else {
            IntentUtil.hide(itemGesturePasswordModify);
        }
        suppressGestureCallback = true;
    }

    /**
     * Delivered on the main thread for each posted Kind event. It redraws the phone row from
     * cached user info and then reloads the settings from the server.
     */
    public void onEventMainThread(Kind event) {
        showBindingMobile();
        initData();
    }
}
