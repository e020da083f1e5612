/*
 * Walks through the settings screen and the "more" tab entries as a user would. After each action
 * it checks the preferences, App statics, files and server user record that the action changes.
 * Most tests log in first. The gesture, update and share tests also check the logged-out
 * behaviour, and the gesture and share tests then log in.
 */
package com.dorlavo.appleinvest.info;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.CompoundButton;

import com.dorlavo.appleinvest.App;
import com.dorlavo.appleinvest.JobTestSupport;
import com.dorlavo.appleinvest.R;
import com.dorlavo.appleinvest.ui.activity.GesturePasswordAddActivity;
import com.dorlavo.appleinvest.ui.activity.GesturePasswordVerifyActivity;
import com.dorlavo.appleinvest.ui.activity.LoginActivity;
import com.dorlavo.appleinvest.ui.activity.MainActivity;
import com.dorlavo.appleinvest.ui.activity.PasswordChangeActivity;
import com.dorlavo.appleinvest.ui.activity.SettingActivity;
import com.google.gson.JsonObject;
import com.talraro.library.customview.CustomDialog;
import com.talraro.library.customview.LoadingDialog;
import com.talraro.library.customview.UISwitchButton;
import com.talraro.library.tools.PreferenceUtil;
import com.talraro.library.tools.StorageUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

import cn.sharesdk.onekeyshare.OnekeyShare;

import static com.dorlavo.appleinvest.JobTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Settings - push on/off, gesture settings, clear cache, check for update, log out. */
@RunWith(RobolectricTestRunner.class)
public class SettingsJobTest extends JobTestSupport {
    @Test
    public void settingsFromMoreTabFollowAndSetThePushSwitchOnTheServer() throws Exception {
        login();
        final JsonObject user = server.state.users.get(DEMO_PHONE);
        // Push is turned off on the server before the settings screen loads, so the unchecked
        // switch and the false preference checked below can only come from the server's reply.
        user.addProperty("pushstatus", 0);
        MainActivity main = launch(MainActivity.class);
        touchTab(main, 3);
        click(main.findViewById(R.id.item_setting));
        SettingActivity setting = waitForStart(SettingActivity.class);
        final CompoundButton push = (CompoundButton) setting.findViewById(R.id.item_push_switch).findViewById(R.id.sb);
        // the switch first shows the cached value: the server's comes with the loading closed
        waitFor("push status", () -> !LoadingDialog.getInstance().isShowing() && !push.isChecked());
        assertFalse(PreferenceUtil.get("pushable", true));

        // Each tap sends the new state to the server. The test waits on the server's record, then
        // on the success toast, before checking that the preference followed.
        click(push);
        waitFor("push switched on", () -> user.get("pushstatus").getAsInt() == 1);
        waitForToast("设置成功");
        assertTrue(PreferenceUtil.get("pushable", false));
        click(push);
        waitFor("push switched off", () -> user.get("pushstatus").getAsInt() == 0);
        // the same switch made in code, without the layout's images, starts off
        assertFalse(new UISwitchButton(setting).isChecked());
    }

    @Test
    public void gestureAndPasswordEntriesFollowTheLogin() throws Exception {
        SettingActivity setting = launch(SettingActivity.class);
        // While logged out, the exit button is hidden and the gesture entry sends the user to
        // login instead of to the gesture screens.
        assertEquals(android.view.View.GONE, setting.findViewById(R.id.btn_exit).getVisibility());
        click(setting.findViewById(R.id.item_gesture_password));
        assertEquals(LoginActivity.class.getName(), shadowOf(setting).getNextStartedActivity().getComponent().getClassName());

        login();
        // Empties the queue of activities that login opened, so each later getNextStartedActivity
        // returns the intent of the click just made.
        while (shadowOf(setting).getNextStartedActivity() != null) {
            // what the login screen opened
        }
        // A fresh screen is launched so that its rows are built with the login in place.
        setting = launch(SettingActivity.class);
        assertEquals(android.view.View.VISIBLE, setting.findViewById(R.id.btn_exit).getVisibility());
        assertEquals("未设置", rightText(setting, R.id.item_gesture_password));
        click(setting.findViewById(R.id.item_gesture_password));
        assertEquals(GesturePasswordAddActivity.class.getName(), shadowOf(setting).getNextStartedActivity().getComponent().getClassName());
        click(setting.findViewById(R.id.item_login_password_edit));
        Intent change = shadowOf(setting).getNextStartedActivity();
        assertEquals(PasswordChangeActivity.class.getName(), change.getComponent().getClassName());
        assertTrue(change.getBooleanExtra("isChangeLoginPassword", false));

        // A stored gesture makes the row read as set and turns the entry into verification with
        // request code 1.
        PreferenceUtil.put("gesturePsw", "0125");
        setting = launch(SettingActivity.class);
        assertEquals("已设置", rightText(setting, R.id.item_gesture_password));
        click(setting.findViewById(R.id.item_gesture_password));
        Intent verify = shadowOf(setting).getNextStartedActivity();
        assertEquals(GesturePasswordVerifyActivity.class.getName(), verify.getComponent().getClassName());
        assertEquals(1, verify.getIntExtra("PARAM_INTENT_CODE", 0));
    }

    @Test
    public void clearCacheEmptiesTheCacheDirAndKeepsTheLogin() throws Exception {
        login();
        // A 20000-byte file in the app root dir and an in-memory cache entry give the size label
        // something to show and the clear action something to remove.
        File image = new File(StorageUtils.getAppRootDir(), "banner.png");
        try (FileOutputStream out = new FileOutputStream(image)) {
            out.write(new byte[20000]);
        }
        App.appCache.put("activity_list", "cached page");
        final SettingActivity setting = launch(SettingActivity.class);
        assertNotEquals("0 B", rightText(setting, R.id.item_clear_cache));
        click(setting.findViewById(R.id.item_clear_cache));
        AlertDialog confirm = CustomDialog.getDialog();
        assertEquals("您确定要清除缓存吗?", shadowOf(confirm).getMessage().toString());
        click(confirm.getButton(DialogInterface.BUTTON_POSITIVE));
        waitForToast("初始化完成");
        assertEquals(0, StorageUtils.getAppRootDir().listFiles().length);
        assertNull(App.appCache.get("activity_list"));
        assertEquals("0 B", rightText(setting, R.id.item_clear_cache));
        // Clearing the cache must leave the logged-in user in place.
        assertNotNull(App.getUserInfo());
    }

    @Test
    public void logoutEndsTheSessionAndClearsTheLogin() throws Exception {
        login();
        // Starting from tab 3 lets the check below show that logout resets the tab to 0.
        App.tabIndex = 3;
        final SettingActivity setting = launch(SettingActivity.class);
        click(setting.findViewById(R.id.btn_exit));
        // The local session is cleared as soon as the button is clicked. The screen finishes only
        // after the server's reply, and by then the user's token is gone on the server too.
        assertFalse(PreferenceUtil.get("logined", false));
        assertNull(App.getUserInfo());
        assertEquals(0, App.tabIndex);
        waitFor("logout reply", setting::isFinishing);
        assertFalse(server.state.users.get(DEMO_PHONE).has("token"));
    }

    @Test
    public void checkForUpdateFromMoreTabOffersOnlyANewerVersion() throws Exception {
        MainActivity main = launch(MainActivity.class);
        touchTab(main, 3);
        click(main.findViewById(R.id.item_check_update));
        waitForToast("亲，您使用的已经是最新版本，祝您使用愉快！");

        // With the server's version code set to 43, the same check offers an update dialog instead
        // of the up-to-date toast. The test waits for the dialog's update view to exist before
        // reading the dialog.
        server.state.seed.getAsJsonObject("version").addProperty("versioncode", 43);
        click(main.findViewById(R.id.item_check_update));
        waitFor("update offered", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_update) != null);
        Dialog offer = ShadowDialog.getLatestDialog();
        assertTrue(offer.isShowing());
        assertEquals("修复问题，提升体验", text(offer.findViewById(R.id.tv_show_msg)));

        // while an update downloads, no second check is made
        App.initialized = true;
        // The finally block resets App.initialized even if the assertion fails, so the flag does
        // not carry into later tests.
        try {
            click(main.findViewById(R.id.item_check_update));
            assertEquals("正在更新，请稍候", lastToast());
        } finally {
            App.initialized = false;
        }
    }

    @Test
    public void moreTabSharesTheRegisterLinkOnceLoggedIn() throws Exception {
        MainActivity main = launch(MainActivity.class);
        touchTab(main, 3);
        click(main.findViewById(R.id.item_share_to_friend));
        assertEquals("http://fundsite.example", OnekeyShare.getLastShown().get("url"));

        login();
        main = launch(MainActivity.class);
        touchTab(main, 3);
        click(main.findViewById(R.id.item_share_to_friend));
        // Logged in, the shared link becomes the register page carrying the user's phone as its
        // code, with an image attached; logged out, it is the plain site address.
        assertEquals("http://m.fundsite.example/usercenter/register?code=" + DEMO_PHONE, OnekeyShare.getLastShown().get("url"));
        assertNotNull(OnekeyShare.getLastShown().get("imagePath"));
    }

    /**
     * The text of a settings row's right-hand label, which holds the gesture state or the cache
     * size.
     */
    private static String rightText(SettingActivity setting, int item) {
        return text(setting.findViewById(item).findViewById(R.id.tv_right));
    }
}
