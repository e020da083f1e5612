/*
 * Robolectric tests drive the withdraw screen against the in-process server from JobTestSupport,
 * checking visible text, toasts and the server's JSON state. They reach the screen either through
 * the mine tab and the funds screen or by launching it after login. Each test first waits for the
 * seeded card to show, because the card loads asynchronously and the inputs mean nothing before it
 * does. The static helpers fee, chooseCoupon and waitForCard hold that waiting. Server amounts are
 * in hundredths of a yuan, so 1000 yuan is 100000.
 */
package com.dorlavo.appleinvest.bank;

import android.content.DialogInterface;
import android.widget.RadioGroup;

import com.dorlavo.appleinvest.JobTestSupport;
import com.dorlavo.appleinvest.R;
import com.dorlavo.appleinvest.ui.activity.FundsManagementActivity;
import com.dorlavo.appleinvest.ui.activity.MainActivity;
import com.dorlavo.appleinvest.ui.activity.UseRedPacketActivity;
import com.dorlavo.appleinvest.ui.activity.WithdrawActivity;
import com.google.gson.JsonObject;
import com.talraro.library.customview.CustomDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.Callable;

import static com.dorlavo.appleinvest.JobTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Withdraw to the recharge card, with fee or fee waiver, and the trade password. */
@RunWith(RobolectricTestRunner.class)
public class WithdrawJobTest extends JobTestSupport {
    @Test
    public void withdrawFromFundsScreen() throws Exception {
        MainActivity main = mineTab();
        click(main.findViewById(R.id.tv_total_money));
        FundsManagementActivity funds = waitForStart(FundsManagementActivity.class);
        click(funds.findViewById(R.id.btn_withdraw));
        final WithdrawActivity withdraw = waitForStart(WithdrawActivity.class);
        waitForCard(withdraw);
        assertTrue(BankcardsJobTest.hasText(withdraw.findViewById(R.id.item_bank_open), "中国工商银行杭州西湖支行"));
        assertTrue(BankcardsJobTest.hasText(withdraw.findViewById(R.id.item_bank_address), "浙江 杭州"));
        // For 1000 yuan the 0.2% rate gives exactly 2.00, which is also the minimum.
        assertEquals("2.00", fee(withdraw, "1000"));
        click(withdraw.findViewById(R.id.btn_ok));
        confirmPassword(R.id.et_trade_password, DEMO_TRADE_PASSWORD);
        waitFor("withdrawn", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return withdraw.isFinishing();
            }
        });
        assertEquals("申请提现成功，预计1-2个工作日内到账，请耐心等待！", lastToast());
        // Available money falls by 100000 (1000 yuan) and the same sum shows up as frozen, so the
        // money is held rather than gone at once.
        assertEquals(10000000 - 100000, user().get("moneyavailable").getAsLong());
        assertEquals(100000, user().get("moneyfreeze").getAsLong());
    }

    @Test
    public void amountRulesFeeAndTradePassword() throws Exception {
        login();
        final WithdrawActivity withdraw = launch(WithdrawActivity.class);
        waitForCard(withdraw);
        BankcardsJobTest.assertToast("请输入提现金额", withdraw.findViewById(R.id.btn_ok));
        type(withdraw.findViewById(R.id.et_refund_amount), ".");
        // A lone "." still counts as no amount.
        BankcardsJobTest.assertToast("请输入提现金额", withdraw.findViewById(R.id.btn_ok));
        type(withdraw.findViewById(R.id.et_refund_amount), "2");
        // Exactly 2 is refused, since the amount must be above 2.
        BankcardsJobTest.assertToast("提现金额必须大于2元", withdraw.findViewById(R.id.btn_ok));
        type(withdraw.findViewById(R.id.et_refund_amount), "2000000.01");
        BankcardsJobTest.assertToast("提现金额不能高于2,000,000元", withdraw.findViewById(R.id.btn_ok));
        // The balance is 100000 yuan, so one fen over it raises the toast already on typing; the
        // click then repeats it.
        type(withdraw.findViewById(R.id.et_refund_amount), "100000.01");
        assertEquals("提现金额不能高于可用余额", lastToast());
        BankcardsJobTest.assertToast("提现金额不能高于可用余额", withdraw.findViewById(R.id.btn_ok));
        // the fee is 0.2% of the amount, at least 2 yuan
        assertEquals("10.00", fee(withdraw, "5000"));
        assertEquals("2.00", fee(withdraw, "1000"));
        click(withdraw.findViewById(R.id.btn_ok));
        // A wrong trade password is refused by the server, so the screen stays open and the
        // balance is untouched.
        confirmPassword(R.id.et_trade_password, "654321");
        waitForToast("交易密码错误");
        assertFalse(withdraw.isFinishing());
        assertEquals(10000000, user().get("moneyavailable").getAsLong());

        // without a recharge card there is nothing to withdraw to
        server.state.seed.getAsJsonObject("paycards").remove("1001");
        final WithdrawActivity none = launch(WithdrawActivity.class);
        waitFor("notice", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return CustomDialog.getDialog() != null && CustomDialog.getDialog().isShowing()
                        && "您尚未在客户端进行过充值\n暂时无法在客户端提现".equals(shadowOf(CustomDialog.getDialog()).getMessage().toString());
            }
        });
        click(CustomDialog.getDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        assertTrue(none.isFinishing());
    }

    @Test
    public void monthlyFeeWaiver() throws Exception {
        login();
        final WithdrawActivity withdraw = launch(WithdrawActivity.class);
        waitForCard(withdraw);
        // The waiver row appears only after the screen has loaded it, so it must be shown before a
        // coupon can be chosen.
        waitFor("waiver offered", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return withdraw.findViewById(R.id.item_coupon_choose).isShown();
            }
        });
        assertEquals("10.00", fee(withdraw, "5000"));
        // Option 0 is the monthly waiver and drops the fee to 0.00; option 1 brings it back to
        // 10.00.
        chooseCoupon(withdraw, 0);
        assertEquals("0.00", text(withdraw.findViewById(R.id.tv_refundfee)));
        assertTrue(BankcardsJobTest.hasText(withdraw.findViewById(R.id.item_coupon_choose), "每月一次提现减免手续费"));
        chooseCoupon(withdraw, 1);
        // Awaited rather than read at once, because the fee is recomputed after the chooser
        // returns.
        waitForText(withdraw.findViewById(R.id.tv_refundfee), "10.00");
        chooseCoupon(withdraw, 0);
        click(withdraw.findViewById(R.id.btn_ok));
        confirmPassword(R.id.et_trade_password, DEMO_TRADE_PASSWORD);
        waitFor("withdrawn", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return withdraw.isFinishing();
            }
        });
        // The server's first withdrawal record: 5000 yuan as 500000, no fee, and a positive coupon
        // id showing that the waiver was used.
        JsonObject record = server.state.seed.getAsJsonArray("withdrawals").get(0).getAsJsonObject();
        assertEquals(500000, record.get("amount").getAsLong());
        assertEquals(0, record.get("fee").getAsLong());
        assertTrue(record.get("coupon").getAsInt() > 0);
    }

    /** Opens the coupon choice from the withdraw screen and picks the option at the index. */
    static void chooseCoupon(WithdrawActivity withdraw, int index) throws Exception {
        click(withdraw.findViewById(R.id.item_coupon_choose));
        UseRedPacketActivity packets = waitForStart(UseRedPacketActivity.class);
        click(((RadioGroup) packets.findViewById(R.id.rg_redpackets)).getChildAt(index));
        returnTo(withdraw, packets);
    }

    /**
     * The masked number of the seeded card shows only once the screen has its card data, so this
     * wait marks the screen as ready.
     */
    static void waitForCard(final WithdrawActivity withdraw) throws Exception {
        waitFor("withdraw card", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return BankcardsJobTest.hasText(withdraw.findViewById(R.id.item_bank_name), "工商银行(6222 **** **** 0123)");
            }
        });
    }

    /** Types the amount and waits for the fee shown for it. */
    static String fee(final WithdrawActivity withdraw, String amount) throws Exception {
        // The current fee text is taken before typing, and the wait ends only when the text
        // differs. An amount whose fee equals the one already shown would never end the wait. For
        // example, typing 1000 after 5000 changes 10.00 to 2.00.
        final String before = text(withdraw.findViewById(R.id.tv_refundfee));
        type(withdraw.findViewById(R.id.et_refund_amount), amount);
        waitFor("fee", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !text(withdraw.findViewById(R.id.tv_refundfee)).equals(before);
            }
        });
        return text(withdraw.findViewById(R.id.tv_refundfee));
    }
}
