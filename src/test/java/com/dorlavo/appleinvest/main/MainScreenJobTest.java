/*
 * Checks the main screen's shared behaviour: tabs that need login, account figures on the mine
 * tab, the unread badge, the push-status exchange with the server, the drawer menu, leaving on two
 * quick back presses and the expired-session tip. Static App state and TipDialog's open-tip code
 * carry over between tests, so setUp resets them and waits for the device's push token, which the
 * tests use as the key into the server's pushdevices map. Server changes made before launch show
 * the app taking the server's values on start.
 */
package com.dorlavo.appleinvest.main;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.KeyEvent;

import com.dorlavo.appleinvest.App;
import com.dorlavo.appleinvest.JobTestSupport;
import com.dorlavo.appleinvest.R;
import com.dorlavo.appleinvest.ui.activity.HelpCenterActviity;
import com.dorlavo.appleinvest.ui.activity.LoginActivity;
import com.dorlavo.appleinvest.ui.activity.MainActivity;
import com.dorlavo.appleinvest.ui.fragment.LeftMenuFragment;
import com.dorlavo.appleinvest.ui.fragment.MineFragment;
import com.google.gson.JsonObject;
import com.talraro.library.customview.MyFragmentTabHost;
import com.talraro.library.customview.TipDialog;
import com.talraro.library.tools.PreferenceUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.concurrent.Callable;

import static com.dorlavo.appleinvest.JobTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The main screen - tabs, account figures, unread badge, push status, drawer, back twice. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenJobTest extends JobTestSupport {
    @Before
    public void setUp() throws Exception {
        App.tabIndex = 0;
        // The unread wait below looks for -1, so the counter starts from 0 each test.
        App.sessionCounter = 0;
        // A login tip that an earlier test left open would keep this one from showing.
        TipDialog.currentCode = 0;
        // App start-up registers the device for push; the main screen sends the status with its token.
        waitFor("push token", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !PreferenceUtil.get("pushToken", "").isEmpty();
            }
        });
    }

    static MyFragmentTabHost tabs(MainActivity main) {
        return (MyFragmentTabHost) main.findViewById(R.id.tabhost);
    }

    @Test
    public void mainScreenShowsAccountBadgeAndPushStatusAndOpensDrawerItems() throws Exception {
        login();
        // Changed on the server since login: a new balance, and push switched off elsewhere.
        final JsonObject user = server.state.users.get(DEMO_PHONE);
        // 8888800 in hundredths is the 88888.00 expected on the mine tab.
        user.addProperty("moneyavailable", 8888800);
        user.addProperty("pushstatus", 0);
        final MainActivity main = launch(MainActivity.class);
        // The server's switch is taken, applied to the device and sent back with its token.
        final String device = PreferenceUtil.get("pushToken", "");
        waitFor("push status", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // pushdevices maps a device token to its status, 1 on and 0 off.
                JsonObject devices = server.state.seed.getAsJsonObject("pushdevices");
                return devices.has(device) && devices.get(device).getAsInt() == 0;
            }
        });
        // The server's off switch is also stored on the device under pushable, whose default is
        // true.
        assertFalse(PreferenceUtil.get("pushable", true));
        // Unread messages: the badge on the last tab shows a dot.
        waitFor("unread badge", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // A sessionCounter of -1 is what the badge dot corresponds to here.
                return App.sessionCounter == -1;
            }
        });

        touchTab(main, 2);
        // Logged in, the mine tab can be selected directly.
        assertEquals(2, tabs(main).getCurrentTab());
        final MineFragment mine = (MineFragment) main.getSupportFragmentManager().findFragmentByTag(main.getString(R.string.mine_title));
        waitForText(mine.getView().findViewById(R.id.tv_balance), "88888.00");
        assertEquals("100000.00", text(mine.getView().findViewById(R.id.tv_total_money)));
        assertEquals("demo", text(mine.getView().findViewById(R.id.tv_user_name)));

        DrawerLayout drawer = (DrawerLayout) main.findViewById(R.id.drawerLayout);
        drawer.openDrawer(Gravity.LEFT);
        shadowOf(Looper.getMainLooper()).idle();
        // The drawer's menu fragment is added under the tag "LEFT".
        LeftMenuFragment menu = (LeftMenuFragment) main.getSupportFragmentManager().findFragmentByTag("LEFT");
        assertEquals("demo", text(menu.getView().findViewById(R.id.tv_user_name)));
        RecyclerView rows = menu.rvAccountSetting;
        assertEquals(6, rows.getAdapter().getItemCount());
        // Row 4 of the six menu rows opens the help centre.
        click(rows.findViewHolderForAdapterPosition(4).itemView);
        assertNotNull(started(HelpCenterActviity.class));
    }

    @Test
    public void loggedOutMineTabAsksForLoginAndBackTwiceLeaves() throws Exception {
        MainActivity main = launch(MainActivity.class);
        // Not logged in: the device's saved switch (on) goes up with its push token.
        final String device = PreferenceUtil.get("pushToken", "");
        waitFor("device push status", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return server.state.seed.getAsJsonObject("pushdevices").has(device);
            }
        });
        // Logged out, the device's saved switch goes up as 1, on.
        assertEquals(1, server.state.seed.getAsJsonObject("pushdevices").get(device).getAsInt());

        touchTab(main, 2);
        LoginActivity login = waitForStart(LoginActivity.class);
        // The mine tab starts login with goToNext 1 instead of switching, so the current tab stays
        // 0; tab 1 needs no login.
        assertEquals(1, login.getIntent().getExtras().getInt("goToNext"));
        assertEquals(0, tabs(main).getCurrentTab());
        touchTab(main, 1);
        assertEquals(1, tabs(main).getCurrentTab());

        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        SecurityManager before = System.getSecurityManager();
        // System.exit calls checkExit, which here throws instead of ending the test JVM;
        // checkPermission is empty so every other check passes, and the previous manager is put
        // back in finally.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }

            @Override
            public void checkPermission(java.security.Permission perm) {
            }
        });
        try {
            // The first press is consumed and only shows the quit toast.
            assertTrue(main.dispatchKeyEvent(back));
            assertEquals(main.getString(R.string.quitapp), lastToast());
            // More than two seconds later the first press counts again.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
            assertTrue(main.dispatchKeyEvent(back));
            // This press falls within two seconds of the last, so it reaches System.exit(0); fail
            // runs only if no exit happened.
            main.dispatchKeyEvent(back);
            fail("a second press within two seconds leaves the app");
        } catch (SecurityException e) {
            assertEquals("exit 0", e.getMessage());
        } finally {
            System.setSecurityManager(before);
        }
    }

    @Test
    public void expiredSessionAsksToLogInAgain() throws Exception {
        login();
        // Without its token on the server, the app's stored session no longer matches.
        server.state.users.get(DEMO_PHONE).remove("token");
        final MainActivity main = launch(MainActivity.class);
        waitFor("login invalid tip", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The tip is an AlertDialog; the wait ends once it is the latest dialog and
                // showing.
                return ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing();
            }
        });
        AlertDialog tip = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(main.getString(R.string.login_invalid), shadowOf(tip).getMessage().toString());
        click(tip.getButton(DialogInterface.BUTTON_POSITIVE));
        assertNotNull(waitForStart(LoginActivity.class));
        assertFalse(tip.isShowing());
        // After the tip, the tab index is back at 0.
        assertEquals(0, App.tabIndex);
    }
}
