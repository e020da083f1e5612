/*
 * Tests recovering the login password by SMS code, changing the login and trade passwords, and
 * changing the bound phone, all against the server's state. The server keeps passwords encrypted,
 * so checks compare with EncryptUtil.encrypt of the expected text. requestCode and
 * openAccountSecurity are shared with the other account tests. The first gets a fresh code for a
 * phone; the second opens account security from the drawer and waits until its rows are ready.
 * Each test also walks a screen's refusals in the order they are checked.
 */
package com.dorlavo.appleinvest.account;

import android.app.Activity;

import com.dorlavo.appleinvest.App;
import com.dorlavo.appleinvest.JobTestSupport;
import com.dorlavo.appleinvest.R;
import com.dorlavo.appleinvest.ui.activity.AccountSecurityActivity;
import com.dorlavo.appleinvest.ui.activity.FindBackPasswordActivity;
import com.dorlavo.appleinvest.ui.activity.LoginActivity;
import com.dorlavo.appleinvest.ui.activity.MainActivity;
import com.dorlavo.appleinvest.ui.activity.PasswordChangeActivity;
import com.dorlavo.appleinvest.ui.activity.ResetPasswordActivity;
import com.talraro.library.customview.FloatLabelEditText;
import com.talraro.library.tools.EncryptUtil;
import com.talraro.library.tools.PreferenceUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.Callable;

import static com.dorlavo.appleinvest.JobTestSupport.*;
import static org.junit.Assert.*;

/** Find back the login password by SMS; change the login or the trade password. */
@RunWith(RobolectricTestRunner.class)
public class PasswordJobTest extends JobTestSupport {
    /**
     * A phone with no record gives null from the map, and the call throws.
     */
    static String passwd(String phone) {
        return server.state.users.get(phone).get("passwd").getAsString();
    }

    /** Asks for an SMS code with the screen's button and returns the code the stand-in sent. */
    static String requestCode(Activity screen, final String phone) throws Exception {
        // Removing any earlier code first means the code read after the click can only be one this
        // click caused.
        server.state.authCodes.remove(phone);
        click(screen.findViewById(R.id.btn_resend_auth_code));
        return smsCode(phone);
    }

    /** From the drawer's first row (logged in): the account security screen, once it has its settings. */
    static AccountSecurityActivity openAccountSecurity() throws Exception {
        LoginLogoutJobTest.clickMenuRow(launch(MainActivity.class), 0);
        final AccountSecurityActivity security = waitForStart(AccountSecurityActivity.class);
        waitFor("account settings", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The trade password row gets its click listener only once the settings have
                // loaded, so its presence marks the screen as ready.
                return security.findViewById(R.id.item_trader_password).hasOnClickListeners();
            }
        });
        return security;
    }

    @Test
    public void findBackFromLoginLinkThenNewPasswordLogsIn() throws Exception {
        // Kept final so the condition can check that this login screen, left below the find-back
        // screens, finishes after the reset.
        final LoginActivity login = launch(LoginActivity.class);
        click(login.findViewById(R.id.tv_find_back_password));
        FindBackPasswordActivity find = waitForStart(FindBackPasswordActivity.class);
        type(find.findViewById(R.id.et_mobile), DEMO_PHONE);
        type(find.findViewById(R.id.et_auth_code), requestCode(find, DEMO_PHONE));
        click(find.findViewById(R.id.btn_next_step));
        ResetPasswordActivity reset = waitForStart(ResetPasswordActivity.class);
        type(reset.findViewById(R.id.et_password), "newpass1");
        type(reset.findViewById(R.id.et_password_confirm), "newpass1");
        click(reset.findViewById(R.id.btn_ok));
        // The login screen logs in with the new password as soon as the reset is done.
        waitFor("login with the new password", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return login.isFinishing() && App.getUserInfo() != null && PreferenceUtil.get("logined", false);
            }
        });
        // The server now holds the new password, and the old one is refused at the next login.
        assertEquals(EncryptUtil.encrypt("newpass1"), passwd(DEMO_PHONE));

        LoginActivity again = launch(LoginActivity.class);
        type(again.findViewById(R.id.et_password), DEMO_PASSWORD);
        click(again.findViewById(R.id.btn_login));
        waitForToast("用户名或密码错误");
    }

    @Test
    public void changeLoginPasswordFromAccountSecurity() throws Exception {
        login();
        AccountSecurityActivity security = openAccountSecurity();
        click(security.findViewById(R.id.item_login_password));
        PasswordChangeActivity change = waitForStart(PasswordChangeActivity.class);
        type(change.findViewById(R.id.et_password_old), DEMO_PASSWORD);
        type(change.findViewById(R.id.et_password), "newpass1");
        type(change.findViewById(R.id.et_password_confirm), "newpass1");
        click(change.findViewById(R.id.btn_ok));
        waitForToast("修改登录密码成功");
        assertTrue(change.isFinishing());
        assertEquals(EncryptUtil.encrypt("newpass1"), passwd(DEMO_PHONE));
    }

    @Test
    public void findBackRefusalsAndPasswordRules() throws Exception {
        FindBackPasswordActivity find = launch(FindBackPasswordActivity.class);
        // A ten-digit number is refused by the screen itself; an eleven-digit number with no
        // account is refused by the server, and no code is stored for it.
        type(find.findViewById(R.id.et_mobile), "1380000000");
        click(find.findViewById(R.id.btn_resend_auth_code));
        assertEquals("手机号输入有误", lastToast());
        type(find.findViewById(R.id.et_mobile), "13700000000");
        click(find.findViewById(R.id.btn_resend_auth_code));
        waitForToast("该手机号未注册");
        assertTrue(server.state.authCodes.isEmpty());

        // (a new screen: the first one's countdown still runs)
        find = launch(FindBackPasswordActivity.class);
        type(find.findViewById(R.id.et_mobile), DEMO_PHONE);
        String code = requestCode(find, DEMO_PHONE);
        // the number changed after the code went out has no tail digits to show
        type(find.findViewById(R.id.et_mobile), "1380013");
        ((FloatLabelEditText) find.findViewById(R.id.et_auth_code)).getEditText().requestFocus();
        assertEquals("请先获取验证码", text(find.findViewById(R.id.tv_info)));
        type(find.findViewById(R.id.et_mobile), DEMO_PHONE);
        click(find.findViewById(R.id.btn_next_step));
        // The number was put back, so this refusal is for the empty code.
        assertEquals("请填写验证码", lastToast());
        // Picks whichever of two values differs from the real code, so the entry is always wrong.
        type(find.findViewById(R.id.et_auth_code), code.equals("123456") ? "654321" : "123456");
        click(find.findViewById(R.id.btn_next_step));
        waitForToast("验证码错误");
        assertFalse(find.isFinishing());

        // The reset screen checks its two entries; the stand-in checks the code once more.
        android.content.Intent intent = new android.content.Intent(find, ResetPasswordActivity.class);
        // Launched directly with the phone and the real code, as the find-back screen would pass
        // them on.
        intent.putExtra("mobile", DEMO_PHONE);
        intent.putExtra("authcode", code);
        ResetPasswordActivity reset = launch(ResetPasswordActivity.class, intent);
        // "abc" has three characters, below the six required; then the two entries differ; neither
        // reaches the server, whose password stays the old one.
        type(reset.findViewById(R.id.et_password), "abc");
        click(reset.findViewById(R.id.btn_ok));
        assertEquals("密码长度不能小于6位", lastToast());
        type(reset.findViewById(R.id.et_password), "newpass1");
        type(reset.findViewById(R.id.et_password_confirm), "newpass2");
        click(reset.findViewById(R.id.btn_ok));
        assertEquals("两次密码输入不一致", lastToast());
        assertEquals(EncryptUtil.encrypt(DEMO_PASSWORD), passwd(DEMO_PHONE));
    }

    @Test
    public void changePasswordRulesAndTradePassword() throws Exception {
        login();
        // The extra opens the screen for the login password.
        PasswordChangeActivity change = launch(PasswordChangeActivity.class,
                new android.content.Intent(App.getAppContext(), PasswordChangeActivity.class).putExtra("isChangeLoginPassword", true));
        click(change.findViewById(R.id.btn_ok));
        assertEquals("请输入原登录密码", lastToast());
        // Checks run in order: old password present, new at least six characters ("new12" has
        // five), entries match, then the server checks the old password; the wrong old one leaves
        // the stored password unchanged.
        type(change.findViewById(R.id.et_password_old), "wrong12");
        type(change.findViewById(R.id.et_password), "new12");
        click(change.findViewById(R.id.btn_ok));
        assertEquals("新密码长度不能小于6位", lastToast());
        type(change.findViewById(R.id.et_password), "newpass1");
        type(change.findViewById(R.id.et_password_confirm), "newpass2");
        click(change.findViewById(R.id.btn_ok));
        assertEquals("新密码两次输入不一致", lastToast());
        type(change.findViewById(R.id.et_password_confirm), "newpass1");
        click(change.findViewById(R.id.btn_ok));
        waitForToast("原登录密码错误");
        assertEquals(EncryptUtil.encrypt(DEMO_PASSWORD), passwd(DEMO_PHONE));

        // The trade password: the row opens the same screen for it once one is set.
        click(openAccountSecurity().findViewById(R.id.item_trader_password));
        change = waitForStart(PasswordChangeActivity.class);
        // A wrong old trade password is refused first; with the right one, a new password equal to
        // the login password is refused; only a different one is saved, encrypted under
        // tradepasswd.
        type(change.findViewById(R.id.et_password_old), "654321");
        type(change.findViewById(R.id.et_password), DEMO_PASSWORD);
        type(change.findViewById(R.id.et_password_confirm), DEMO_PASSWORD);
        click(change.findViewById(R.id.btn_ok));
        waitForToast("原交易密码错误");
        type(change.findViewById(R.id.et_password_old), DEMO_TRADE_PASSWORD);
        click(change.findViewById(R.id.btn_ok));
        waitForToast("交易密码不能与登录密码相同");
        type(change.findViewById(R.id.et_password), "trade88");
        type(change.findViewById(R.id.et_password_confirm), "trade88");
        click(change.findViewById(R.id.btn_ok));
        waitForToast("修改交易密码成功");
        assertEquals(EncryptUtil.encrypt("trade88"), server.state.users.get(DEMO_PHONE).get("tradepasswd").getAsString());
    }

    @Test
    public void changeBoundPhoneWithIdCard() throws Exception {
        login();
        // As the bound-phone check hands it on: with the ID card, the screen changes the phone.
        FindBackPasswordActivity find = launch(FindBackPasswordActivity.class,
                new android.content.Intent(App.getAppContext(), FindBackPasswordActivity.class).putExtra("idcard", "110101199001011234"));
        // A number that already has an account is refused by the server.
        type(find.findViewById(R.id.et_mobile), "13900000002");
        click(find.findViewById(R.id.btn_resend_auth_code));
        waitForToast("该手机号已注册");
        // A fresh screen, for the same reason as in the find-back refusals test.
        find = launch(FindBackPasswordActivity.class,
                new android.content.Intent(App.getAppContext(), FindBackPasswordActivity.class).putExtra("idcard", "110101199001011234"));
        type(find.findViewById(R.id.et_mobile), "13700000007");
        type(find.findViewById(R.id.et_auth_code), requestCode(find, "13700000007"));
        click(find.findViewById(R.id.btn_next_step));
        waitForToast("更换绑定手机成功");
        // The record moves to the new phone's key with the same user id 1001, and nothing is left
        // under the old phone.
        assertEquals("13700000007", App.getUserInfo().getPhonenum());
        assertEquals("1001", server.state.users.get("13700000007").get("userid").getAsString());
        assertFalse(server.state.users.containsKey(DEMO_PHONE));
    }
}
