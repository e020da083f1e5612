/*
 * Tests recharging: the amount checks, the trade password dialog, payment through
 * MobileSecurePayer, the result dialog, the banks web page, and a first recharge with a typed card
 * number. MobileSecurePayer.setNextPaymentPaid decides whether the next payment succeeds, and
 * tearDown sets it back after every test. waitForLimits and pay are the shared steps. The limits
 * text shows that the card info has loaded, and pay waits for a new CustomDialog to replace the
 * password dialog, then returns the new dialog's message. Balances and charge orders are read from
 * server state.
 */
package com.dorlavo.appleinvest.bank;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dorlavo.appleinvest.JobTestSupport;
import com.dorlavo.appleinvest.R;
import com.dorlavo.appleinvest.ui.activity.MainActivity;
import com.dorlavo.appleinvest.ui.activity.RechargeActivity;
import com.dorlavo.appleinvest.ui.activity.WebviewActivity;
import com.talraro.library.customview.CustomDialog;
import com.yintong.pay.utils.MobileSecurePayer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import static com.dorlavo.appleinvest.JobTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Recharge through the payment stand-in, and its result. */
@RunWith(RobolectricTestRunner.class)
public class RechargeJobTest extends JobTestSupport {
    @After
    public void tearDown() {
        // Sets the paid flag back, so a test that set it cannot make the next test's payment
        // succeed.
        MobileSecurePayer.setNextPaymentPaid(false);
    }

    @Test
    public void paidRechargeFromMineTab() throws Exception {
        MainActivity main = mineTab();
        // Finds the shown view labelled exactly with the recharge text anywhere in the main
        // window.
        click(BankcardsJobTest.withText(main.getWindow().getDecorView(), "充值"));
        final RechargeActivity recharge = waitForStart(RechargeActivity.class);
        // The card number and limits are read only after the limits text is non-empty.
        waitForLimits(recharge);
        assertEquals("6222 **** **** 0123", text(recharge.findViewById(R.id.et_cardno)));
        assertEquals("单笔限额5万元，单日限额5万元，单月限额无限额", text(recharge.findViewById(R.id.tv_recharge_limit)));
        type(recharge.findViewById(R.id.et_recharge_amount), "100");
        click(recharge.findViewById(R.id.btn_next_step));
        // Set after the next-step click and before the password is confirmed, so it applies to the
        // payment that pay starts.
        MobileSecurePayer.setNextPaymentPaid(true);
        String result = pay(recharge, DEMO_TRADE_PASSWORD);
        assertEquals("充值成功！", result);
        // An amount of 100 raises the stored balance from 10000000 by 10000, so the server stores
        // money at a hundred times the typed amount.
        assertEquals(10000000 + 10000, user().get("moneyavailable").getAsLong());
        // Confirming the success dialog closes the recharge screen; after the unpaid result below,
        // the same button leaves it open.
        click(CustomDialog.getDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        assertTrue(recharge.isFinishing());
    }

    @Test
    public void amountLimitsPasswordAndUnpaidResult() throws Exception {
        login();
        final RechargeActivity recharge = launch(RechargeActivity.class);
        waitForLimits(recharge);
        BankcardsJobTest.assertToast("请输入金额", recharge.findViewById(R.id.btn_next_step));
        type(recharge.findViewById(R.id.et_recharge_amount), "0");
        // 0 is refused as not above zero, and 50000.01 as above this card's single limit of 50000.
        BankcardsJobTest.assertToast("充值金额必须大于0元", recharge.findViewById(R.id.btn_next_step));
        type(recharge.findViewById(R.id.et_recharge_amount), "50000.01");
        BankcardsJobTest.assertToast("充值金额不能大于单笔限额：50000元", recharge.findViewById(R.id.btn_next_step));
        // a wrong trade password is refused by the server, before any payment
        type(recharge.findViewById(R.id.et_recharge_amount), "50000");
        click(recharge.findViewById(R.id.btn_next_step));
        // 654321 is refused as the trade password before any charge order is made, so the seed's
        // chargeorders stays empty.
        confirmPassword(R.id.edit_text_password, "654321");
        waitForToast("交易密码错误");
        assertEquals(0, server.state.seed.getAsJsonArray("chargeorders").size());
        // the payment left unpaid: the failure is shown and nothing is credited
        click(recharge.findViewById(R.id.btn_next_step));
        // Without setNextPaymentPaid the payment ends unpaid with error 9999. The charge order is
        // still recorded, but the balance stays at 10000000.
        assertEquals("充值失败！错误码:9999，用户取消了支付", pay(recharge, DEMO_TRADE_PASSWORD));
        assertEquals(1, server.state.seed.getAsJsonArray("chargeorders").size());
        assertEquals(10000000, user().get("moneyavailable").getAsLong());
        click(CustomDialog.getDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        assertFalse(recharge.isFinishing());

        // the banks page: a bank's web recharge ends at the callback address, which closes it
        click(recharge.findViewById(R.id.btn_right));
        WebviewActivity web = waitForStart(WebviewActivity.class);
        WebView view = (WebView) web.findViewById(R.id.webview);
        // The client's override is called directly. For another banks page it returns true and
        // loads that page in the same view. For the callback address it finishes the screen and
        // shows the notice about bank transfer delays.
        WebViewClient client = shadowOf(view).getWebViewClient();
        assertTrue(client.shouldOverrideUrlLoading(view, "http://m.site.example/money/banks?page=2"));
        assertEquals("http://m.site.example/money/banks?page=2", shadowOf(view).getLastLoadedUrl());
        assertFalse(web.isFinishing());
        client.shouldOverrideUrlLoading(view, "http://api.company.example/v2/fcallback?orderno=R1");
        assertTrue(web.isFinishing());
        assertEquals("充值成功，不同银行的网银转账时间不同，到账会有所延迟，请耐心等待！", lastToast());
    }

    @Test
    public void firstRechargeWithTypedCardNumber() throws Exception {
        // Removes the seeded pay card and clears hasbank before login, so the screen starts with
        // no bound card and its number field must become editable.
        server.state.seed.getAsJsonObject("paycards").remove("1001");
        server.state.users.get(DEMO_PHONE).addProperty("hasbank", 0);
        login();
        final RechargeActivity recharge = launch(RechargeActivity.class);
        final View cardno = recharge.findViewById(R.id.et_cardno);
        waitFor("card number field", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return cardno.isEnabled();
            }
        });
        type(recharge.findViewById(R.id.et_recharge_amount), "5000.01");
        // a number of the wrong form is not looked up; one of no known bank is refused
        type(cardno, "62258812345");
        // An 11-digit number is not looked up: the next step shows no toast at all.
        ShadowToast.reset();
        click(recharge.findViewById(R.id.btn_next_step));
        assertNull(lastToast());
        // This number has the right form but matches no known bank, so the refusal comes from the
        // server's answer.
        type(cardno, "6011000011112222");
        click(recharge.findViewById(R.id.btn_next_step));
        waitForToast("银行卡信息有误");
        type(cardno, "6225881234567890");
        assertEquals("6225 8812 3456 7890", text(cardno));
        click(recharge.findViewById(R.id.btn_next_step));
        // The typed card is recognised as 招商银行 with a single limit of 5000, so 5000.01 is refused.
        // Paying 5000 then adds 500000 to the balance, again a hundredfold.
        waitForToast("充值金额不能大于单笔限额：5000元");
        assertTrue(BankcardsJobTest.hasText(recharge.findViewById(R.id.item_bank_card), "招商银行"));
        type(recharge.findViewById(R.id.et_recharge_amount), "5000");
        click(recharge.findViewById(R.id.btn_next_step));
        MobileSecurePayer.setNextPaymentPaid(true);
        assertEquals("充值成功！", pay(recharge, DEMO_TRADE_PASSWORD));
        assertEquals(10000000 + 500000, user().get("moneyavailable").getAsLong());
        // The successful first recharge sets hasbank to 1.
        assertEquals(1, user().get("hasbank").getAsInt());
        // the card is now the one recharges and withdrawals use
        final RechargeActivity again = launch(RechargeActivity.class);
        waitForLimits(again);
        // A fresh recharge screen now shows the new card masked, with its own daily limit.
        assertEquals("6225 **** **** 7890", text(again.findViewById(R.id.et_cardno)));
        assertTrue(text(again.findViewById(R.id.tv_recharge_limit)).contains("单日限额1万元"));
    }

    static void waitForLimits(final RechargeActivity recharge) throws Exception {
        waitFor("limits", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Non-empty limits text shows that the card info request has answered.
                return text(recharge.findViewById(R.id.tv_recharge_limit)).length() > 0;
            }
        });
    }

    /** Types the trade password into the dialog the next step opened; returns the result shown. */
    static String pay(RechargeActivity recharge, String password) throws Exception {
        // Captures the password dialog opened by the next-step click, so that click must come
        // first. The wait ends when CustomDialog holds any other dialog, the result dialog, whose
        // message is returned.
        final AlertDialog dialog = CustomDialog.getDialog();
        confirmPassword(R.id.edit_text_password, password);
        waitFor("result", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return CustomDialog.getDialog() != dialog;
            }
        });
        return shadowOf(CustomDialog.getDialog()).getMessage().toString();
    }
}
