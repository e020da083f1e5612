/*
 * Covers logging in and out. One test starts from the drawer's settings row, is led on to settings
 * after login, and logs out there. The other walks the login screen's checks, then logs in two
 * users in turn and compares what each leaves in the preferences and in the push registration
 * flag. It then logs out from the drawer. Logging out is checked on both sides: the logined
 * preference on the client and the token on the server's user record.
 */
package com.dorlavo.appleinvest.account;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import com.dorlavo.appleinvest.App;
import com.dorlavo.appleinvest.JobTestSupport;
import com.dorlavo.appleinvest.R;
import com.dorlavo.appleinvest.ui.activity.GesturePasswordAddActivity;
import com.dorlavo.appleinvest.ui.activity.LoginActivity;
import com.dorlavo.appleinvest.ui.activity.MainActivity;
import com.dorlavo.appleinvest.ui.activity.SettingActivity;
import com.talraro.library.tools.PreferenceUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;

import static com.dorlavo.appleinvest.JobTestSupport.*;
import static org.junit.Assert.*;

/** Log in (user cached, preferences, push, where to go next) and log out. */
@RunWith(RobolectricTestRunner.class)
public class LoginLogoutJobTest extends JobTestSupport {
    /**
     * findViewHolderForAdapterPosition returns null for a row that is not laid out, so the menu
     * must already show that position.
     */
    static void clickMenuRow(MainActivity main, int position) {
        RecyclerView menu = (RecyclerView) main.findViewById(R.id.rv_account_setting);
        click(menu.findViewHolderForAdapterPosition(position).itemView);
    }

    /**
     * Reads the "registered" flag from that shared-preferences file, false when it was never
     * written.
     */
    static boolean pushRegistered() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("tpush_standin", Context.MODE_PRIVATE)
                .getBoolean("registered", false);
    }

    @Test
    public void loginFromDrawerSettingsThenLogoutThere() throws Exception {
        MainActivity main = launch(MainActivity.class);
        // Logged out, this row opens the login screen first.
        clickMenuRow(main, 2);
        LoginActivity login = waitForStart(LoginActivity.class);
        type(login.findViewById(R.id.et_user_name), "demo");
        type(login.findViewById(R.id.et_password), DEMO_PASSWORD);
        click(login.findViewById(R.id.btn_login));
        // goToNext 4 (settings row) leads on to the settings after login.
        final SettingActivity setting = waitForStart(SettingActivity.class);
        assertEquals("1001", App.getUserInfo().getUserid());
        // The server keeps a token on the user's record while the session is open, and logout
        // removes it.
        assertTrue(server.state.users.get(DEMO_PHONE).has("token"));

        click(setting.findViewById(R.id.btn_exit));
        waitFor("logout", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return setting.isFinishing();
            }
        });
        assertFalse(PreferenceUtil.get("logined", false));
        assertFalse(server.state.users.get(DEMO_PHONE).has("token"));
    }

    @Test
    public void checksPreferencesPushAndLogoutFromDrawer() throws Exception {
        LoginActivity login = launch(LoginActivity.class);
        click(login.findViewById(R.id.btn_login));
        // Empty name and empty password are refused at once; a wrong password is refused by the
        // server, leaves no cached user and keeps the login screen open.
        assertEquals("请输入用户名", lastToast());
        type(login.findViewById(R.id.et_user_name), DEMO_PHONE);
        click(login.findViewById(R.id.btn_login));
        assertEquals("请输入密码", lastToast());
        type(login.findViewById(R.id.et_password), "abc124");
        click(login.findViewById(R.id.btn_login));
        waitForToast("用户名或密码错误");
        assertNull(App.getUserInfo());
        assertFalse(login.isFinishing());

        // The second user has push switched off: logging in unregisters it.
        login(DEMO_PHONE, DEMO_PASSWORD);
        // The first user has push on, so login registers it; isAuth is true for this user and
        // false for the second, who is not certified.
        assertTrue(pushRegistered());
        assertEquals(DEMO_PHONE, PreferenceUtil.get("username", ""));
        assertTrue(PreferenceUtil.get("isAuth", false));
        login = launch(LoginActivity.class);
        type(login.findViewById(R.id.et_user_name), "13900000002");
        type(login.findViewById(R.id.et_password), DEMO_PASSWORD);
        click(login.findViewById(R.id.btn_login));
        waitFor("second user", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The cached user changes over to the second user only when that login's reply
                // arrives.
                return "13900000002".equals(App.getUserInfo().getPhonenum());
            }
        });
        assertTrue(login.isFinishing());
        // The second user's id, push preference and isAuth replace the first user's values.
        assertEquals("1002", PreferenceUtil.get("userid", ""));
        assertFalse(PreferenceUtil.get("pushable", true));
        assertFalse(pushRegistered());
        assertFalse(PreferenceUtil.get("isAuth", true));
        // The second user has no gesture, so login leads on to drawing one.
        assertNotNull(waitForStart(GesturePasswordAddActivity.class));

        // Log out from the drawer's last row.
        MainActivity main = launch(MainActivity.class);
        clickMenuRow(main, 5);
        // The logined flag is cleared at once, while the server's token goes later, so only that
        // is waited for.
        assertFalse(PreferenceUtil.get("logined", false));
        waitFor("session ended", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !server.state.users.get("13900000002").has("token");
            }
        });
    }
}
