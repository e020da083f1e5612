/*
 * Exercises investing in a regular project from its detail screen: the join screen's amount
 * checks, the trade-password dialog, an optional coupon, and the effects on the balance, the
 * project's remaining amount, the user's investment list and the trade records. The static helpers
 * are reused by DebtTransferJobTest: openDetail launches the detail screen and waits for its data,
 * enterTradePassword answers the shared CustomDialog, seed finds an item in the server's seed
 * lists, and loadedList and rowText read pull-to-refresh lists whose position 0 is a header.
 * Server amounts are hundredths of the yuan shown, so 1000.00 invested lowers moneyavailable by
 * 100000.
 */
package com.dorlavo.appleinvest.invest;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.dorlavo.appleinvest.JobTestSupport;
import com.dorlavo.appleinvest.R;
import com.dorlavo.appleinvest.ui.activity.InvestProjectJoinInActivity;
import com.dorlavo.appleinvest.ui.activity.InvestmentProjectDetailActivity;
import com.dorlavo.appleinvest.ui.activity.JoinSuccessActivity;
import com.dorlavo.appleinvest.ui.activity.MyDebtListActivity;
import com.dorlavo.appleinvest.ui.activity.RechargeActivity;
import com.dorlavo.appleinvest.ui.activity.TradeRecordActivity;
import com.dorlavo.appleinvest.ui.activity.UseRedPacketActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.talraro.library.customview.CustomDialog;
import com.talraro.library.customview.androidpulltorefresh.PullToRefreshListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;

import static com.dorlavo.appleinvest.JobTestSupport.*;
import static org.junit.Assert.*;

/** Invest in a project from its detail screen with the trade password, optionally a coupon. */
@RunWith(RobolectricTestRunner.class)
public class InvestJobTest extends JobTestSupport {
    /** The detail screen as a list item opens it (flag 1 for a listed debt), once loaded. */
    static InvestmentProjectDetailActivity openDetail(String investid, int flag) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), InvestmentProjectDetailActivity.class);
        // Flag 3 stands for a plain project and is sent as no extra at all, so the detail screen
        // sees the "flag" extra only for listed debts (flag 1).
        if (flag != 3) {
            intent.putExtra("flag", flag);
        }
        intent.putExtra("investid", investid);
        final InvestmentProjectDetailActivity detail = launch(InvestmentProjectDetailActivity.class, intent);
        // The screen counts as loaded once tv_total_money leaves its initial 0.00; an item whose
        // total is truly zero would never pass this wait.
        waitFor("detail", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !text(detail.findViewById(R.id.tv_total_money)).equals("0.00");
            }
        });
        return detail;
    }

    static InvestProjectJoinInActivity openJoin(String investid) throws Exception {
        click(openDetail(investid, 3).findViewById(R.id.btn_invest));
        return waitForStart(InvestProjectJoinInActivity.class);
    }

    /** Types the password into the shown password dialog and presses 确定. */
    static void enterTradePassword(String password) {
        // The password dialog is the CustomDialog singleton; checking that it shows and that its
        // positive button reads 确定 makes sure the right dialog gets the password.
        AlertDialog dialog = CustomDialog.getInstance();
        assertTrue(dialog.isShowing());
        assertEquals("确定", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        confirmPassword(R.id.et_password, password);
    }

    /**
     * A linear scan by investid over one named seed list; it returns the live seed object, so
     * later reads see server-side changes, and it returns null when no item matches.
     */
    static JsonObject seed(String list, String investid) {
        for (JsonElement e : server.state.seed.getAsJsonArray(list)) {
            if (e.getAsJsonObject().get("investid").getAsString().equals(investid)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** The list of a screen or fragment once its first load has filled it. */
    static ListView loadedList(final View root) throws Exception {
        final PullToRefreshListView list = (PullToRefreshListView) root.findViewById(R.id.lv_investment_project);
        waitFor("list", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Count above 1 means at least one data row besides the header, and not refreshing
                // means the first load has finished; a list that loads empty would never pass.
                return list.getRefreshableView().getCount() > 1 && !list.isRefreshing();
            }
        });
        return list.getRefreshableView();
    }

    static String rowText(ListView list, int position, int id) {
        // A null convertView makes the adapter build a fresh row, so any position can be read
        // without scrolling.
        return text(list.getAdapter().getView(position, null, list).findViewById(id));
    }

    @Test
    public void investFromProjectDetailLowersBalanceAndShowsInRecords() throws Exception {
        login();
        InvestProjectJoinInActivity join = openJoin("P1001");
        // Seed balance 10000000 in hundredths is shown as 100000.00.
        assertEquals("账户余额：100000.00元", text(join.findViewById(R.id.tv_balance)));
        type(join.findViewById(R.id.et_amount), "1000");
        click(join.findViewById(R.id.btn_ok));
        enterTradePassword(DEMO_TRADE_PASSWORD);
        // invest, then queryinvest polled until the order is settled
        JoinSuccessActivity success = waitForStart(JoinSuccessActivity.class);
        assertEquals("投资金额：1000.00元", text(success.findViewById(R.id.tv_purchase_amount)));
        assertEquals(10000000 - 100000, user().get("moneyavailable").getAsLong());
        JsonObject project = seed("projects", "P1001");
        // The project's left amount starts at 4000000 (40000.00) and drops by the same 100000.
        assertEquals(4000000 - 100000, project.get("left").getAsLong());
        // The new join record is read at index 0 of joinrecords.
        assertEquals("1000.00", project.getAsJsonArray("joinrecords").get(0).getAsJsonObject().get("money").getAsString());

        // "my investments": the success screen opens them on the investing tab
        click(success.findViewById(R.id.btn_checkout));
        MyDebtListActivity mine = waitForStart(MyDebtListActivity.class);
        // The success screen's checkout opens the list on its investing fragment.
        ListView investing = loadedList(mine.investingFragment.getView());
        assertEquals("苹果稳盈-1001", rowText(investing, 1, R.id.tv_debt_content));
        assertEquals("1000.00", rowText(investing, 1, R.id.tv_amount));

        TradeRecordActivity records = launch(TradeRecordActivity.class);
        final PullToRefreshListView list = (PullToRefreshListView) records.findViewById(R.id.list_trade_record);
        waitFor("trade records", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list.getRefreshableView().getCount() > 1;
            }
        });
        assertEquals("投资-苹果稳盈-1001", rowText(list.getRefreshableView(), 1, R.id.tv_order_name));
        // The investment appears in the trade records as an outgoing amount with a minus sign.
        assertEquals("-1000.00元", rowText(list.getRefreshableView(), 1, R.id.tv_amount));
    }

    @Test
    public void amountChecksCancelAndWrongTradePassword() throws Exception {
        login();
        InvestProjectJoinInActivity join = openJoin("P1004");
        View amount = join.findViewById(R.id.et_amount);
        View ok = join.findViewById(R.id.btn_ok);
        // With the field empty the amount check fails before any request.
        click(ok);
        assertEquals("请先输入投资金额", lastToast());
        // a lone point is no amount
        type(amount, ".");
        click(ok);
        assertEquals("请先输入投资金额", lastToast());
        type(amount, "50");
        click(ok);
        // 50 is below the project's minimum of 100.0.
        assertEquals("投资金额不能小于起投金额：100.0", lastToast());
        type(amount, "160000");
        click(ok);
        // 160000 exceeds the 150000.0 still left in P1004.
        assertEquals("投资金额不能大于剩余金额：150000.0", lastToast());
        type(amount, "120000");
        click(ok);
        // 120000 passes both project limits but exceeds the 100000.00 balance.
        assertEquals("您的余额不足，请先充值", lastToast());
        assertNotNull(waitForStart(RechargeActivity.class));
        // No password dialog follows a low balance; getInstance is checked for null since no
        // CustomDialog may have been shown yet.
        assertFalse(CustomDialog.getInstance() != null && CustomDialog.getInstance().isShowing());

        type(amount, "2000");
        click(ok);
        // 取消 closes the password dialog without investing
        click(CustomDialog.getInstance().getButton(DialogInterface.BUTTON_NEGATIVE));
        assertFalse(CustomDialog.getInstance().isShowing());
        click(ok);
        enterTradePassword("654321");
        waitForToast("交易密码错误");
        // the screen stays for another try, nothing was invested
        assertFalse(join.isFinishing());
        // After the wrong password the balance is still the full 10000000.
        assertEquals(10000000, user().get("moneyavailable").getAsLong());
        click(ok);
        enterTradePassword(DEMO_TRADE_PASSWORD);
        waitForStart(JoinSuccessActivity.class);
        // 2000.00 invested is 200000 in hundredths.
        assertEquals(10000000 - 200000, user().get("moneyavailable").getAsLong());
    }

    /**
     * Opens the coupon screen from the join screen, picks an option (-1: the title's back button, keeping the
     * preselected "no coupon") and hands the result back.
     */
    static void chooseCoupon(InvestProjectJoinInActivity join, int option, int options) throws Exception {
        // Tapping the coupon row opens the coupon screen, which loads its options into a radio
        // group.
        click(join.findViewById(R.id.rl_red_packet));
        UseRedPacketActivity coupons = waitForStart(UseRedPacketActivity.class);
        final RadioGroup group = (RadioGroup) coupons.findViewById(R.id.rg_redpackets);
        waitFor("coupons", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return group.getChildCount() > 0;
            }
        });
        // The count includes the preselected no-coupon option, so 1 means no coupon qualifies.
        assertEquals(options, group.getChildCount());
        if (option < 0) {
            click(coupons.findViewById(R.id.btn_back));
        } else {
            click(group.getChildAt(option));
        }
        // Closing the coupon screen and handing its result back to the join screen is left to
        // returnTo.
        returnTo(join, coupons);
    }

    @Test
    public void couponOfferedForTheAmountAndUsedOnce() throws Exception {
        login();
        InvestProjectJoinInActivity join = openJoin("P1001");
        View amount = join.findViewById(R.id.et_amount);
        // below the project's lastmoney (500) no coupon can be chosen
        type(amount, "200");
        // 200 is below the project's lastmoney of 500, so the coupon row is hidden.
        assertEquals(View.GONE, join.findViewById(R.id.rl_red_packet).getVisibility());
        // 500: shown, but the only unused, unexpired coupon asks for 1000
        type(amount, "500");
        chooseCoupon(join, -1, 1);
        assertEquals("不使用优惠券", text(join.findViewById(R.id.tv_center)));

        type(amount, "1000");
        // At 1000 the qualifying coupon is listed first, before the no-coupon option.
        chooseCoupon(join, 0, 2);
        assertTrue(text(join.findViewById(R.id.tv_center)).contains("C10010001"));
        // The coupon takes 10.00 off: 1000.00 − 10.00 = 990.00 to pay.
        assertEquals("实际支付：990.00元", text(join.findViewById(R.id.tv_real_pay_amount)));
        click(join.findViewById(R.id.btn_ok));
        enterTradePassword(DEMO_TRADE_PASSWORD);
        waitForStart(JoinSuccessActivity.class);
        // The balance falls by the 990.00 paid (99000), while the project's left amount falls by
        // the full 1000.00 (100000).
        assertEquals(10000000 - 99000, user().get("moneyavailable").getAsLong());
        assertEquals(4000000 - 100000, seed("projects", "P1001").get("left").getAsLong());

        // used up: not offered again
        join = openJoin("P1001");
        type(join.findViewById(R.id.et_amount), "1000");
        // The coupon is used, so only the no-coupon option remains.
        chooseCoupon(join, -1, 1);
    }
}
