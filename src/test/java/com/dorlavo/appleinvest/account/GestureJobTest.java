/*
 * Exercises the gesture password from setting it to removing it. A pattern is a string of point
 * numbers traced on the first child of the screen's gesture container. The stored preference
 * gesturePsw must equal EncryptUtil.encrypt of the pattern, and an empty value means no gesture.
 * loginAndSetGesture is shared: a login with no gesture opens the add screen, where the same
 * pattern is drawn twice. The tests then check the lock at the next start and after a long stay in
 * the background, the count of tries kept in errorCount and the forgot link, and that switching
 * off or resetting first asks for the login password.
 */
package com.dorlavo.appleinvest.account;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.dorlavo.appleinvest.App;
import com.dorlavo.appleinvest.JobTestSupport;
import com.dorlavo.appleinvest.R;
import com.dorlavo.appleinvest.ui.activity.AccountAuthActivity;
import com.dorlavo.appleinvest.ui.activity.AccountSecurityActivity;
import com.dorlavo.appleinvest.ui.activity.GesturePasswordAddActivity;
import com.dorlavo.appleinvest.ui.activity.GesturePasswordSetActivity;
import com.dorlavo.appleinvest.ui.activity.GesturePasswordVerifyActivity;
import com.dorlavo.appleinvest.ui.activity.LoginActivity;
import com.dorlavo.appleinvest.ui.activity.MainActivity;
import com.dorlavo.appleinvest.ui.activity.WelcomeActivity;
import com.talraro.library.base.BaseApplication;
import com.talraro.library.customview.CustomDialog;
import com.talraro.library.tools.ActivityStack;
import com.talraro.library.tools.EncryptUtil;
import com.talraro.library.tools.PreferenceUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.dorlavo.appleinvest.JobTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Gesture password - draw and confirm, verify on return to the app, forgot, switch off, reset. */
@RunWith(RobolectricTestRunner.class)
public class GestureJobTest extends JobTestSupport {
    @Before
    public void setUp() throws Exception {
        // Screens left open by earlier tests in this sandbox would count as open (MainActivity).
        ActivityStack.getInstance().finishAll();
    }

    /** Draws the pattern on the screen's gesture view. */
    static void draw(android.app.Activity screen, String pattern) {
        // The container must hold the gesture view as its first child; if it is empty, getChildAt
        // returns null.
        drawGesture(((ViewGroup) screen.findViewById(R.id.gesture_container)).getChildAt(0), pattern);
    }

    static String tip(android.app.Activity screen) {
        return text(screen.findViewById(R.id.tv_tip));
    }

    /** Logs in; a user with no gesture is taken to draw one; draws and confirms the pattern. */
    static void loginAndSetGesture(String pattern) throws Exception {
        login();
        // The add screen opens only for a user with no gesture, so the logged-in user must start
        // without one.
        GesturePasswordAddActivity add = waitForStart(GesturePasswordAddActivity.class);
        // The first draw records the pattern and the second confirms it; only a matching pair
        // brings the success toast and finishes the screen.
        draw(add, pattern);
        draw(add, pattern);
        assertEquals("手势密码设置成功", lastToast());
        assertTrue(add.isFinishing());
    }

    @Test
    public void setAfterLoginThenVerifiedAtNextStart() throws Exception {
        loginAndSetGesture("12369");
        // The check compares with encrypt's output, so encrypt must give the same result for the
        // same pattern each time.
        assertEquals(EncryptUtil.encrypt("12369"), PreferenceUtil.get("gesturePsw", ""));
        assertNotNull(waitForStart(MainActivity.class));

        // The next start of the app (guide already seen) asks for the gesture.
        PreferenceUtil.put("versioncode", App.versionCode2);
        // The version code stored just before makes this launch a repeat start, so it skips the
        // guide.
        launch(WelcomeActivity.class);
        GesturePasswordVerifyActivity verify = waitForStart(GesturePasswordVerifyActivity.class);
        assertEquals("demo", text(verify.findViewById(R.id.tv_username)));
        draw(verify, "14789");
        // After one wrong pattern the tip shows the tries left, four of five, and the screen stays
        // open.
        assertTrue(tip(verify).contains("4"));
        assertFalse(verify.isFinishing());
        draw(verify, "12369");
        assertTrue(verify.isFinishing());
        // A right pattern puts the count back to 5.
        assertEquals(5, PreferenceUtil.get("errorCount", 0));
        assertNotNull(waitForStart(MainActivity.class));
    }

    @Test
    public void drawingRulesBackgroundLockAndForgot() throws Exception {
        login();
        GesturePasswordAddActivity add = waitForStart(GesturePasswordAddActivity.class);
        // Three points are too few; the first valid 4-point draw only asks to draw again; a
        // different second draw is refused; the reset button starts over, after which a matching
        // pair is saved.
        draw(add, "123");
        assertEquals("至少连续绘制四个点", tip(add));
        draw(add, "1235");
        assertEquals(add.getString(R.string.re_gesture_pw_tip), tip(add));
        draw(add, "1236");
        assertEquals("与上一次绘制不一致，请重新绘制", tip(add));
        click(add.findViewById(R.id.btn_reset));
        draw(add, "1478");
        draw(add, "1478");
        assertEquals(EncryptUtil.encrypt("1478"), PreferenceUtil.get("gesturePsw", ""));

        // Back after more than ten minutes in the background: the lock screen, by its action.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        // 601000 ms is ten minutes and one second before now, just past the ten-minute limit.
        BaseApplication.backgroundTime = System.currentTimeMillis() - 601000;
        launch(MainActivity.class);
        Intent lock = null;
        // Drains every started activity and keeps the last one whose action equals the verify
        // screen's class name; the lock is started by action rather than by class, so the manifest
        // must map that action, which resolveActivity checks.
        for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            if ("com.dorlavo.appleinvest.ui.activity.GesturePasswordVerifyActivity".equals(next.getAction())) {
                lock = next;
            }
        }
        assertNotNull(lock);
        ResolveInfo target = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(lock, 0);
        assertEquals(GesturePasswordVerifyActivity.class.getName(), target.activityInfo.name);

        // A wrong pattern is refused; "forgot" logs out and opens the login screen.
        GesturePasswordVerifyActivity verify = launch(GesturePasswordVerifyActivity.class, lock.setClass(App.getAppContext(), GesturePasswordVerifyActivity.class));
        // The verify screen is launched from the recorded intent with its class set, since
        // Robolectric does not start it; one wrong pattern here takes the count from 5 to 4.
        draw(verify, "1236");
        assertFalse(verify.isFinishing());
        assertEquals(4, PreferenceUtil.get("errorCount", 0));
        click(verify.findViewById(R.id.tv_forget_gesture));
        // Forgot clears both the login flag and the stored gesture.
        assertFalse(PreferenceUtil.get("logined", false));
        assertEquals("", PreferenceUtil.get("gesturePsw", ""));
        assertNotNull(waitForStart(LoginActivity.class));

        // Five wrong patterns in all end the session.
        PreferenceUtil.put("logined", true);
        PreferenceUtil.put("gesturePsw", EncryptUtil.encrypt("1478"));
        verify = launch(GesturePasswordVerifyActivity.class);
        // Forgot left errorCount at 4, so four more wrong patterns make five in all and bring it
        // to 0; reading with default 5 shows the key holds 0 rather than being missing.
        for (int i = 0; i < 4; i++) {
            draw(verify, "9874");
        }
        assertEquals(0, PreferenceUtil.get("errorCount", 5));
        assertFalse(PreferenceUtil.get("logined", false));
        assertEquals("", PreferenceUtil.get("gesturePsw", ""));
        // The session ends with a dialog; its positive button closes the verify screen and opens
        // the login screen.
        click(CustomDialog.getDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        assertTrue(verify.isFinishing());
        assertNotNull(waitForStart(LoginActivity.class));
    }

    @Test
    public void switchOffAndResetNeedTheLoginPassword() throws Exception {
        loginAndSetGesture("1478");
        // Account security's switch: off, after the login password.
        AccountSecurityActivity security = PasswordJobTest.openAccountSecurity();
        click(security.findViewById(R.id.item_gesture_password).findViewById(R.id.sb));
        AccountAuthActivity auth = waitForStart(AccountAuthActivity.class);
        // A wrong login password is refused by the server and leaves the gesture in place.
        type(auth.findViewById(R.id.et_login_password), "abc999");
        click(auth.findViewById(R.id.btn_auth));
        waitForToast("登录密码错误");
        assertEquals(EncryptUtil.encrypt("1478"), PreferenceUtil.get("gesturePsw", ""));
        type(auth.findViewById(R.id.et_login_password), DEMO_PASSWORD);
        click(auth.findViewById(R.id.btn_auth));
        // The default "x" means only a stored empty string counts as off, not a missing key.
        waitFor("gesture off", () -> "".equals(PreferenceUtil.get("gesturePsw", "x")));
        assertTrue(auth.isFinishing());

        // The gesture settings screen: reset leads through the password to drawing a new one.
        PreferenceUtil.put("gesturePsw", EncryptUtil.encrypt("1478"));
        // The gesture was put back just before, so this screen shows the switch on and offers
        // reset.
        GesturePasswordSetActivity set = launch(GesturePasswordSetActivity.class);
        assertTrue(((CompoundButton) set.findViewById(R.id.item_gesture_password).findViewById(R.id.sb)).isChecked());
        click(set.findViewById(R.id.item_modify));
        auth = waitForStart(AccountAuthActivity.class);
        type(auth.findViewById(R.id.et_login_password), DEMO_PASSWORD);
        click(auth.findViewById(R.id.btn_auth));
        GesturePasswordAddActivity add = waitForStart(GesturePasswordAddActivity.class);
        // The settings screen is finished once the password is accepted, before the new pattern is
        // drawn.
        assertTrue(set.isFinishing());
        draw(add, "3578");
        draw(add, "3578");
        assertEquals(EncryptUtil.encrypt("3578"), PreferenceUtil.get("gesturePsw", ""));
    }
}
