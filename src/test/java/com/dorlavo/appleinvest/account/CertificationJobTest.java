/*
 * Runs real-name authentication as a new user would, first from account security. That run ends on
 * the result screen with the name and ID shown and the certified flag set in both the client's
 * user info and the server's record. A second run opens the screen with goToNext 3 and steps
 * through its checks in order. A valid ID then leads on to setting a trade password, with the same
 * goToNext passed along.
 */
package com.dorlavo.appleinvest.account;

import android.content.Intent;

import com.dorlavo.appleinvest.App;
import com.dorlavo.appleinvest.JobTestSupport;
import com.dorlavo.appleinvest.R;
import com.dorlavo.appleinvest.ui.activity.CertificationAuthActivity;
import com.dorlavo.appleinvest.ui.activity.CertificationPassedActivity;
import com.dorlavo.appleinvest.ui.activity.TradePasswordSetActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.dorlavo.appleinvest.JobTestSupport.*;
import static org.junit.Assert.*;

/** Real-name authentication and its result (account verification: see GestureJobTest). */
@RunWith(RobolectricTestRunner.class)
public class CertificationJobTest extends JobTestSupport {
    /** The seed user of this area: not certified, no trade password. */
    static final String NEW_PHONE = "13900000002";

    @Test
    public void certifyFromAccountSecurityThenResultShown() throws Exception {
        login(NEW_PHONE, DEMO_PASSWORD);
        click(PasswordJobTest.openAccountSecurity().findViewById(R.id.item_certification));
        CertificationAuthActivity auth = waitForStart(CertificationAuthActivity.class);
        type(auth.findViewById(R.id.et_real_name), "李四");
        type(auth.findViewById(R.id.et_id), "11010119900202123X");
        click(auth.findViewById(R.id.btn_ok));
        final CertificationPassedActivity passed = waitForStart(CertificationPassedActivity.class);
        // The result screen fills its rows after loading, so the name is waited for; by then the
        // ID row is set and can be read at once.
        waitForText(passed.findViewById(R.id.item_user_name).findViewById(R.id.tv_center), "李四");
        assertEquals("11010119900202123X", text(passed.findViewById(R.id.item_id).findViewById(R.id.tv_center)));
        // isauth is 1 both in the app's cached user info and in the server's record for the phone.
        assertEquals(1, App.getUserInfo().getIsauth());
        assertEquals(1, server.state.users.get(NEW_PHONE).get("isauth").getAsInt());
    }

    @Test
    public void idCardRulesAndGoingOnToTheTradePassword() throws Exception {
        login(NEW_PHONE, DEMO_PASSWORD);
        // As the recharge prompt opens it: go on to the trade password afterwards (goToNext 3).
        Intent intent = new Intent(App.getAppContext(), CertificationAuthActivity.class).putExtra("goOnAuth", true).putExtra("goToNext", 3);
        CertificationAuthActivity auth = launch(CertificationAuthActivity.class, intent);
        // Checks run name first, then an empty ID, then the ID's form; these toasts are read with
        // lastToast straight after the click, so they come from the screen itself. The
        // 16-character ID fails the form check.
        click(auth.findViewById(R.id.btn_ok));
        assertEquals("请填写真实姓名", lastToast());
        type(auth.findViewById(R.id.et_real_name), "李四");
        click(auth.findViewById(R.id.btn_ok));
        assertEquals("身份证号不能为空", lastToast());
        type(auth.findViewById(R.id.et_id), "1101011990020212");
        click(auth.findViewById(R.id.btn_ok));
        assertEquals("身份证号码错误", lastToast());
        // An ID card another user has certified with is refused.
        type(auth.findViewById(R.id.et_id), "110101199001011234");
        click(auth.findViewById(R.id.btn_ok));
        // This refusal comes back from the server, so it is waited for, and the client's isauth
        // stays 0.
        waitForToast("该身份证号已被认证");
        assertEquals(0, App.getUserInfo().getIsauth());

        // A 15-character ID is accepted as well as the 18-character one of the other test; the
        // trade password screen receives goToNext 3 unchanged, and the server stores the ID as
        // typed.
        type(auth.findViewById(R.id.et_id), "110101900202123");
        click(auth.findViewById(R.id.btn_ok));
        TradePasswordSetActivity set = waitForStart(TradePasswordSetActivity.class);
        assertEquals(3, set.getIntent().getExtras().getInt("goToNext"));
        assertEquals("110101900202123", server.state.users.get(NEW_PHONE).get("idcard").getAsString());
    }
}
