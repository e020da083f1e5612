/*
 * Drives the registration screens under Robolectric against the test server and checks both the
 * full sign-up and each refusal. submitRegister and enterAuthCode are the shared steps. The first
 * fills the three fields of the first screen and waits for the SMS code screen. The second types
 * the code that server.state holds for the phone. Outcomes are read back from App's user info, the
 * logined preference and server.state, so the tests see both the app side and the server side of
 * each step.
 */
package com.dorlavo.appleinvest.account;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.dorlavo.appleinvest.App;
import com.dorlavo.appleinvest.JobTestSupport;
import com.dorlavo.appleinvest.R;
import com.dorlavo.appleinvest.ui.activity.CertificationAuthActivity;
import com.dorlavo.appleinvest.ui.activity.GesturePasswordAddActivity;
import com.dorlavo.appleinvest.ui.activity.LoginActivity;
import com.dorlavo.appleinvest.ui.activity.RegisterActivity;
import com.dorlavo.appleinvest.ui.activity.RegisterAuthActivity;
import com.dorlavo.appleinvest.ui.activity.WebviewActivity;
import com.talraro.library.customview.FloatLabelEditText;
import com.talraro.library.tools.PreferenceUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.concurrent.Callable;

import static com.dorlavo.appleinvest.JobTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Register with phone, password, recommend code and SMS code, then the automatic login. */
@RunWith(RobolectricTestRunner.class)
public class RegisterJobTest extends JobTestSupport {
    /** Fills in the first register screen and submits it; returns the SMS code screen. */
    static RegisterAuthActivity submitRegister(RegisterActivity register, String phone, String password, String code) throws Exception {
        // The three fields must all be filled before the register click, since that click checks
        // them together; a blank recommend code is allowed, as the refusal test shows when it
        // clears that field.
        type(register.findViewById(R.id.et_mobile), phone);
        type(register.findViewById(R.id.et_password), password);
        type(register.findViewById(R.id.et_recommend_code), code);
        click(register.findViewById(R.id.btn_register));
        // Returns only once the SMS code screen has started, so callers that expect a refusal on
        // the first screen cannot use this helper.
        return waitForStart(RegisterAuthActivity.class);
    }

    /** Waits for the SMS code the stand-in sent to the phone, types it and finishes. */
    static void enterAuthCode(RegisterAuthActivity auth, String phone) throws Exception {
        // The phone must be given without spaces, because smsCode looks the code up under that
        // exact key.
        type(auth.findViewById(R.id.et_auth_code), smsCode(phone));
        click(auth.findViewById(R.id.btn_ok));
    }

    @Test
    public void registerFromLoginLinkThenLoggedInAutomatically() throws Exception {
        LoginActivity login = launch(LoginActivity.class);
        click(login.findViewById(R.id.tv_register));
        RegisterActivity register = waitForStart(RegisterActivity.class);
        // The phone is typed with spaces and the recommend code with a D prefix. The checks below
        // find the user under 13900000009 with recommender 1001, so the spaces and the prefix are
        // dropped before the request.
        RegisterAuthActivity auth = submitRegister(register, "139 0000 0009", "pass123", "D1001");
        enterAuthCode(auth, "13900000009");
        // The condition holds only when App has user info for the new phone and the logined
        // preference is true, which shows that registration ends in a login with no further input.
        waitFor("automatic login", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return App.getUserInfo() != null && "13900000009".equals(App.getUserInfo().getPhonenum())
                        && PreferenceUtil.get("logined", false);
            }
        });
        // All three screens of the flow, the login screen included, are finishing once the user is
        // logged in.
        assertTrue(register.isFinishing() && auth.isFinishing() && login.isFinishing());
        assertEquals("1001", server.state.users.get("13900000009").get("recommender").getAsString());
        // A new user has no gesture password: the app asks for one; skipping it goes on to the
        // real-name authentication.
        GesturePasswordAddActivity gesture = waitForStart(GesturePasswordAddActivity.class);
        // btn_right skips the gesture password; the certification screen it leads to must carry
        // goOnAuth set to true.
        click(gesture.findViewById(R.id.btn_right));
        CertificationAuthActivity certification = waitForStart(CertificationAuthActivity.class);
        assertTrue(certification.getIntent().getBooleanExtra("goOnAuth", false));
    }

    @Test
    public void fieldRulesAgreementAndServerRefusals() throws Exception {
        final RegisterActivity register = launch(RegisterActivity.class);
        final TextView errorMobile = (TextView) register.findViewById(R.id.tv_error_mobile);
        TextView errorPassword = (TextView) register.findViewById(R.id.tv_error_password);
        final TextView errorCode = (TextView) register.findViewById(R.id.tv_error_recommend_code);

        // The agreement links come from registeragreement (type 1: user agreement, sign agreement).
        waitFor("agreement", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The click sits inside the condition and is repeated until an activity start is
                // queued, because the links only work once the agreement request has answered;
                // peek leaves that start in the queue.
                click(register.findViewById(R.id.tv_sign_agreement));
                return shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null;
            }
        });
        // getNextStartedActivity takes the queued start, which is the page opened by the agreement
        // click.
        Intent page = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WebviewActivity.class.getName(), page.getComponent().getClassName());
        // The url extra must name the type-1 agreement file on the local test server; the port is
        // matched by any digits, since it differs between runs.
        assertTrue(page.getExtras().getString("url").matches("http://127.0.0.1:\\d+/files/agreement-1-1.html\\?h=1"));

        // These local checks are asserted right after the click with no waiting, so they show
        // under the field at once: first an empty phone, then 12012345678, which has eleven digits
        // but is refused as a wrong number.
        click(register.findViewById(R.id.btn_register));
        assertEquals("手机号不能为空", text(errorMobile));
        assertEquals(View.VISIBLE, errorMobile.getVisibility());
        type(register.findViewById(R.id.et_mobile), "12012345678");
        // Typing into the field clears its error text.
        assertEquals("", text(errorMobile));
        click(register.findViewById(R.id.btn_register));
        assertEquals("手机号输入有误", text(errorMobile));

        type(register.findViewById(R.id.et_mobile), "13900000009");
        // A five-character password is refused as too short; a long enough one that contains
        // Chinese characters is refused for those characters.
        type(register.findViewById(R.id.et_password), "abc12");
        click(register.findViewById(R.id.btn_register));
        assertEquals("密码长度不能小于6位", text(errorPassword));
        type(register.findViewById(R.id.et_password), "abc123密码");
        click(register.findViewById(R.id.btn_register));
        assertEquals("密码不能包含中文", text(errorPassword));

        type(register.findViewById(R.id.et_password), "abc123");
        // D100 fails the local form check at once. D9999 has the right form and is refused only
        // when the server answers, hence waitForText.
        type(register.findViewById(R.id.et_recommend_code), "D100");
        click(register.findViewById(R.id.btn_register));
        assertEquals("推荐码不正确", text(errorCode));
        type(register.findViewById(R.id.et_recommend_code), "D9999");
        click(register.findViewById(R.id.btn_register));
        waitForText(errorCode, "推荐码不存在");

        // A phone already registered is refused by the stand-in; the message shows under the field.
        type(register.findViewById(R.id.et_mobile), DEMO_PHONE);
        // The recommend code is cleared, so the only refusal left is the one for the already
        // registered phone.
        type(register.findViewById(R.id.et_recommend_code), "");
        click(register.findViewById(R.id.btn_register));
        waitForText(errorMobile, "该手机号已注册");

        // Leaving the phone field checks it with the stand-in at once.
        type(register.findViewById(R.id.et_mobile), "13900000009");
        ((FloatLabelEditText) register.findViewById(R.id.et_mobile)).getEditText().requestFocus();
        // Focus goes into the phone field and then moves to the password field. Leaving the phone
        // field sends the phone check, and the focused password field shows its rule hint in
        // tv_info.
        type(register.findViewById(R.id.et_mobile), DEMO_PHONE);
        ((FloatLabelEditText) register.findViewById(R.id.et_password)).getEditText().requestFocus();
        assertEquals("6-20个英文字母/数字/符号，建议组合使用", text(register.findViewById(R.id.tv_info)));
        waitForText(errorMobile, "该手机号已注册");

        // The SMS code screen: the code button waits out its countdown; a wrong code is refused.
        RegisterAuthActivity auth = submitRegister(register, "13900000009", "abc123", "13800000000");
        // The first code is waited for and then removed from server state. Its absence later
        // proves that the resend click made during the countdown sent nothing.
        smsCode("13900000009");
        String code = server.state.authCodes.remove("13900000009");
        View resend = auth.findViewById(R.id.btn_resend_auth_code);
        assertFalse(resend.isEnabled());
        click(resend);
        // Advancing the main looper by 61 seconds lets the countdown run out, which enables the
        // button again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertTrue(resend.isEnabled());
        assertFalse(server.state.authCodes.containsKey("13900000009"));
        click(resend);
        // The fresh code is waited for, so the first code kept in code is no longer the one the
        // server expects.
        smsCode("13900000009");
        View ok = auth.findViewById(R.id.btn_ok);
        // Any non-empty code enables OK and an empty field disables it; clicking it while empty
        // gives the toast asking for the code.
        type(auth.findViewById(R.id.et_auth_code), "1");
        assertTrue(ok.isEnabled());
        type(auth.findViewById(R.id.et_auth_code), "");
        assertFalse(ok.isEnabled());
        click(ok);
        assertEquals("请填写验证码", lastToast());
        // The stale first code is refused, so no user is created and the screen stays open for
        // another try.
        type(auth.findViewById(R.id.et_auth_code), code);
        click(ok);
        waitForToast("验证码错误");
        assertFalse(server.state.users.containsKey("13900000009"));
        assertFalse(auth.isFinishing());
    }
}
