/*
 * Tests setting a trade password, which needs an SMS code, and resetting a forgotten one, which
 * needs an ID number and an SMS code. Results are checked against server.state: the stored encoded
 * password, the istradepasswdset flag and the authCodes map. submitNewPassword and enterCode cover
 * the set screen and its CustomDialog code prompt. The reset test borrows openAccountSecurity and
 * requestCode from PasswordJobTest.
 */
package com.dorlavo.appleinvest.account;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.EditText;

import com.dorlavo.appleinvest.App;
import com.dorlavo.appleinvest.JobTestSupport;
import com.dorlavo.appleinvest.R;
import com.dorlavo.appleinvest.ui.activity.PasswordChangeActivity;
import com.dorlavo.appleinvest.ui.activity.TradePasswordResetActivity;
import com.dorlavo.appleinvest.ui.activity.TradePasswordResetAuthActivity;
import com.dorlavo.appleinvest.ui.activity.TradePasswordSetActivity;
import com.talraro.library.customview.CustomDialog;
import com.talraro.library.tools.EncryptUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.Callable;

import static com.dorlavo.appleinvest.JobTestSupport.*;
import static com.dorlavo.appleinvest.account.CertificationJobTest.NEW_PHONE;
import static org.junit.Assert.*;

/** Set the trade password with an SMS code; reset it by ID card and SMS code. */
@RunWith(RobolectricTestRunner.class)
public class TradePasswordJobTest extends JobTestSupport {
    /**
     * Reads a user's stored trade password straight from server state; the tests compare it with
     * EncryptUtil.encrypt of the typed text, so the stored value is the encoded form.
     */
    static String tradepasswd(String phone) {
        return server.state.users.get(phone).get("tradepasswd").getAsString();
    }

    /** Types both entries and confirms; returns the SMS code dialog once it shows. */
    static AlertDialog submitNewPassword(TradePasswordSetActivity set, String password) throws Exception {
        type(set.findViewById(R.id.et_tradepassword), password);
        type(set.findViewById(R.id.et_password_confirm), password);
        click(set.findViewById(R.id.btn_ok));
        // Seeing the dialog is not enough: the condition also waits for a code recorded for
        // NEW_PHONE, so this helper works only for the NEW_PHONE user.
        waitFor("SMS code dialog", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return CustomDialog.getDialog() != null && CustomDialog.getDialog().isShowing()
                        && server.state.authCodes.containsKey(NEW_PHONE);
            }
        });
        return CustomDialog.getDialog();
    }

    /**
     * Sets the code on the dialog's field directly rather than through type, then presses the
     * positive button; an empty string is passed through unchanged.
     */
    static void enterCode(AlertDialog dialog, String code) {
        ((EditText) dialog.findViewById(R.id.et_authcode)).setText(code);
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    @Test
    public void setFromAccountSecurityWithSmsCode() throws Exception {
        // NEW_PHONE starts without a trade password, as the istradepasswdset of 0 in setRules
        // confirms.
        login(NEW_PHONE, DEMO_PASSWORD);
        click(PasswordJobTest.openAccountSecurity().findViewById(R.id.item_trader_password));
        TradePasswordSetActivity set = waitForStart(TradePasswordSetActivity.class);
        // The code is taken from server state once the dialog shows and is sent back unchanged.
        enterCode(submitNewPassword(set, "trade88"), server.state.authCodes.get(NEW_PHONE));
        waitForToast("交易密码设置成功");
        assertTrue(set.isFinishing());
        // Success shows in two places: App's cached user info marks the password as set, and the
        // server holds the encoded new password.
        assertEquals(1, App.getUserInfo().getIstradepasswdset());
        assertEquals(EncryptUtil.encrypt("trade88"), tradepasswd(NEW_PHONE));
    }

    @Test
    public void setRules() throws Exception {
        login(NEW_PHONE, DEMO_PASSWORD);
        TradePasswordSetActivity set = launch(TradePasswordSetActivity.class);
        type(set.findViewById(R.id.et_tradepassword), "trade88");
        // The confirm field is still empty, so the local check asks for it before comparing the
        // two entries.
        click(set.findViewById(R.id.btn_ok));
        assertEquals("请输入确认密码", lastToast());
        type(set.findViewById(R.id.et_password_confirm), "trade89");
        click(set.findViewById(R.id.btn_ok));
        assertEquals("两次密码输入不一致", lastToast());
        // A trade password equal to the login password is refused by the server, hence
        // waitForToast. No SMS code has been sent at that point, as the empty authCodes shows.
        type(set.findViewById(R.id.et_tradepassword), DEMO_PASSWORD);
        type(set.findViewById(R.id.et_password_confirm), DEMO_PASSWORD);
        click(set.findViewById(R.id.btn_ok));
        waitForToast("交易密码不能与登录密码相同");
        assertTrue(server.state.authCodes.isEmpty());

        AlertDialog dialog = submitNewPassword(set, "trade88");
        String code = server.state.authCodes.get(NEW_PHONE);
        enterCode(dialog, "");
        assertEquals("验证码不能为空！", lastToast());
        // Picks a six-digit code sure to differ from the real one: 654321 if the real code happens
        // to be 123456, otherwise 123456.
        enterCode(dialog, code.equals("123456") ? "654321" : "123456");
        waitForToast("验证码错误");
        // After a wrong code the screen stays open and the server still marks no trade password as
        // set.
        assertFalse(set.isFinishing());
        assertEquals(0, server.state.users.get(NEW_PHONE).get("istradepasswdset").getAsInt());
    }

    @Test
    public void resetByIdCardAndSmsCode() throws Exception {
        login();
        click(PasswordJobTest.openAccountSecurity().findViewById(R.id.item_trader_password));
        PasswordChangeActivity change = waitForStart(PasswordChangeActivity.class);
        click(change.findViewById(R.id.tv_forget_trade_password));
        TradePasswordResetAuthActivity auth = waitForStart(TradePasswordResetAuthActivity.class);
        // A four-digit ID is refused locally. A well-formed 18-digit ID passes that check but is
        // stopped because no code has been requested yet.
        type(auth.findViewById(R.id.et_id), "1101");
        click(auth.findViewById(R.id.btn_next_step));
        assertEquals("身份证号码错误", lastToast());
        type(auth.findViewById(R.id.et_id), "110101199001011235");
        click(auth.findViewById(R.id.btn_next_step));
        assertEquals("请先获取验证码", lastToast());
        // The same code is typed again after the ID refusal and then leads to the reset screen, so
        // that refusal does not use the code up.
        String code = PasswordJobTest.requestCode(auth, DEMO_PHONE);
        type(auth.findViewById(R.id.et_auth_code), code);
        click(auth.findViewById(R.id.btn_next_step));
        // An ID that differs from the real-name record only in its last digit passes the form
        // check and is refused only by the server.
        waitForToast("身份证号与实名信息不符");
        type(auth.findViewById(R.id.et_id), "110101199001011234");
        type(auth.findViewById(R.id.et_auth_code), code);
        click(auth.findViewById(R.id.btn_next_step));

        TradePasswordResetActivity reset = waitForStart(TradePasswordResetActivity.class);
        type(reset.findViewById(R.id.et_password), "trade99");
        type(reset.findViewById(R.id.et_password_confirm), "trade98");
        click(reset.findViewById(R.id.btn_ok));
        assertEquals("两次密码输入不一致", lastToast());
        // The reset screen keeps the set screen's rules: mismatched entries fail locally, and the
        // login password is refused by the server.
        type(reset.findViewById(R.id.et_password), DEMO_PASSWORD);
        type(reset.findViewById(R.id.et_password_confirm), DEMO_PASSWORD);
        click(reset.findViewById(R.id.btn_ok));
        waitForToast("交易密码不能与登录密码相同");
        type(reset.findViewById(R.id.et_password), "trade99");
        type(reset.findViewById(R.id.et_password_confirm), "trade99");
        click(reset.findViewById(R.id.btn_ok));
        waitForToast("交易密码重置成功");
        assertEquals(EncryptUtil.encrypt("trade99"), tradepasswd(DEMO_PHONE));
        // A successful reset uses the code up: the server no longer holds one for the phone.
        assertFalse(server.state.authCodes.containsKey(DEMO_PHONE));
    }
}
