/*
 * Static helpers shared by screens: they turn empty values into defaults, fill the common request
 * fields from the logged-in user held by App, map bank names and level numbers to drawables, and
 * derive thumbnail URLs. The login and recharge gates read the "logined" preference and
 * App.getUserInfo(). When there is no login they open LoginActivity. When the user lacks real-name
 * auth or a trade password they show a TipDialog whose listener opens the matching setup screen.
 * showErrorDialog and MainReturnClickListener share TipDialog.currentCode, so one error prompt
 * stays up until that listener resets the code.
 */
package com.dorlavo.appleinvest.tools;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dorlavo.appleinvest.App;
import com.dorlavo.appleinvest.R;
import com.dorlavo.appleinvest.model.bean.request.UserBase;
import com.dorlavo.appleinvest.ui.activity.LoginActivity;
import com.dorlavo.appleinvest.ui.activity.RechargeActivity;
import com.talraro.library.customview.TipDialog;
import com.talraro.library.tools.IntentUtil;
import com.talraro.library.tools.PreferenceUtil;
import com.talraro.library.tools.ToastUtil;
import com.talraro.library.tools.ValueChecks;

/**
 * 应用内常用工具方法合集
 */
public class AppTools {

    /**
     * 是否有值，没有赋值为空
     */
    public static String getStringOrEmpty(String value) {
        // Returns the empty string whenever ValueChecks rejects the value, so callers can use the
        // result without a null check.
        return !ValueChecks.isNotEmpty(value) ? "" : value;
    }

    /**
     * 是否有值，没有赋值为0
     */
    public static int getIntOrZero(int value) {
        return !ValueChecks.isNotEmpty(value) ? 0 : value;
    }

    /**
     * Copies the token and user id from App.getUserInfo() into params and sets the phone type to
     * 1. When there is no user info it returns null instead, so callers must check the result
     * before sending the request.
     */
    public static <T extends UserBase> T fillUserBase(T params) {

        if (!ValueChecks.isNotEmpty(App.getUserInfo())) {

            return null;
        }

        // 公共字段
        params.setToken(App.getUserInfo().getToken());
        params.setUserid(App.getUserInfo().getUserid());
        // 手机类型
        params.setPhonetype(1);
        return params;
    }

    /**
     * Picks one of the bank_bg_* drawables by exact Chinese bank name. An empty name gets
     * bank_bg_normal, while a name not listed in the switch leaves the view's current background
     * unchanged.
     */
    public static void setBankBackground(View view, String bankName) {
        if (!ValueChecks.isNotEmpty(bankName)) {

            view.setBackgroundResource(R.drawable.bank_bg_normal);
            return;
        }

        switch (bankName) {
            case "招商银行":
            case "工商银行":
            case "中国银行":
            case "中信银行":
            case "华夏银行":
            case "北京银行":
            case "徽商银行":
                view.setBackgroundResource(R.drawable.bank_bg_orange);
                break;
            case "农业银行":
            case "民生银行":
            case "上海浦东发展银行":
            case "中国邮政储蓄":
                view.setBackgroundResource(R.drawable.bank_bg_blue);
                break;
            case "建设银行":
            case "交通银行":
            case "兴业银行":
            case "广发银行":
            case "渤海银行":
                view.setBackgroundResource(R.drawable.bank_bg_red);
                break;
            case "平安银行":
                view.setBackgroundResource(R.drawable.bank_bg_normal);
                break;
            case "光大银行":
                view.setBackgroundResource(R.drawable.bank_bg_purple);
                break;
            case "上海银行":
            case "浙商银行":
                view.setBackgroundResource(R.drawable.bank_bg_green);
                break;
        }
    }

    /**
     * A prompt appears only when errorCode is above TipDialog.currentCode. Example: with
     * currentCode 0, code 202 shows the login-invalid text and sets currentCode to 202. A later
     * 202 or 150 is then ignored until MainReturnClickListener resets the code to 0. Any code
     * other than 202 shows the relogin message.
     */
    public static void showErrorDialog(Context context, int errorCode) {
        // 仅当错误码大于已提示的错误码时才弹出提示框
        if (errorCode > TipDialog.currentCode) {
            TipDialog.currentCode = errorCode;
            String msg = context.getString(errorCode == 202 ? R.string.login_invalid : R.string.relogin_message);
            TipDialog.show(context, msg, new MainReturnClickListener(context));
        }
    }

    public static boolean checkLogin(Context context, String msg) {
        // Passes -1 as goToNext, which AuthNextClickListener forwards to the auth screens.
        return checkLoginAndAuth(context, msg, -1);
    }

    /**
     * Returns true only when the user is logged in, real-name authenticated and has a trade
     * password set. Otherwise it starts the next step itself and returns false, so callers just
     * stop on false.
     */
    public static boolean checkLoginAndAuth(Context context, String msg, int goToNext) {
        if (!PreferenceUtil.get("logined", false) || !ValueChecks.isNotEmpty(App.getUserInfo())) {

            // 当前用户尚未登录
            IntentUtil.openActivity(context, LoginActivity.class);
            return false;

        }

        // If either flag is 0, msg is shown with a listener that forwards goToNext to the auth or
        // trade-password screen.
        if (ValueChecks.isNotEmpty(App.getUserInfo())
                && (App.getUserInfo().getIsauth() == 0 || App.getUserInfo()
                .getIstradepasswdset() == 0)) {

            TipDialog
                    .show(context, msg, new AuthNextClickListener(goToNext, context));
            return false;
        }

        return true;
    }

    public static void goToRechargeWithMessage(Context context, String msg) {
        if (!PreferenceUtil.get("logined", false) || !ValueChecks.isNotEmpty(App.getUserInfo())) {

            // 当前用户尚未登录
            Bundle bundle = new Bundle();
            // goToNext 3 is the same value AuthDialogClickListener passes after the auth prompt.
            bundle.putInt("goToNext", 3);
            IntentUtil.openActivity(context, LoginActivity.class, bundle);
            return;

        }

        if (ValueChecks.isNotEmpty(App.getUserInfo())) {
            if (App.getUserInfo().getIsauth() == 0
                    || App.getUserInfo().getIstradepasswdset() == 0) {
                // A null msg falls back to the default recharge prompt. The listener chooses the
                // target screen from the flags again at click time.
                TipDialog.show(context, msg == null ? context.getString(R.string.go_to_recharge_message) : msg,
                        new AuthDialogClickListener(context));

                return;
            }

            // Reached only when both flags are set; a non-empty msg is toasted before the recharge
            // screen opens.
            if (ValueChecks.isNotEmpty(msg)) {
                ToastUtil.showToast(msg);
            }

            // 实名认证成功
            openRechargeActivity(context);
        }
    }

    public static void goToRecharge(Context context) {
        goToRechargeWithMessage(context, null);
    }

    public static void openRechargeActivity(Context context) {
        IntentUtil.openActivity(context, RechargeActivity.class);
    }

    public static void setLevelBadge(int level, TextView textView) {
        // Looks up R.drawable.level_<level> by reflection; for example, level 3 reads the field
        // level_3. A missing field is only logged, and the text view is left unchanged.
        String fieldName = "level_" + level;
        try {
            // 通过反射按名称查找等级图标
            int id = Integer.parseInt(
                    R.drawable.class.getDeclaredField(fieldName).get(null).toString());
            // Places the badge as the right-hand compound drawable, then sizes it to
            // drawable_size_small in both dimensions.
            if (id != 0) {

                Drawable badge = App.getAppContext().getResources().getDrawable(id);
                textView.setCompoundDrawables(null, null, badge, null);
                IntentUtil.setDrawableSize(textView, R.dimen.drawable_size_small, R.dimen.drawable_size_small);
            }
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    public static String toThumbnailUrl(String url) {

        // Null or empty URLs, and URLs without a slash, give the empty string.
        if (!ValueChecks.isNotEmpty(url) || url.lastIndexOf("/") == -1) {

            return "";
        }

        if (url.startsWith("drawable://")) {

            return url;
        }

        return new StringBuffer(url)
                .insert(url.lastIndexOf("/") + 1, "100_100_").toString();
    }
}
