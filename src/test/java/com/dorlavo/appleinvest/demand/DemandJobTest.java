/*
 * Tests the demand product end to end: joining from the home teaser or the income screen,
 * redeeming with a fee, the income figures and the three record lists. demandIncome logs in, waits
 * for the hasDemand preference, and opens the income screen from the mine tab. holding and balance
 * read the server's state directly, so each test can compare what the screens claim with what was
 * stored. Server amounts are in hundredths, so 5023.45 yuan is 502345. The static CustomDialog is
 * shared across tests, so setUp closes any that a previous test left open.
 */
package com.dorlavo.appleinvest.demand;

import android.content.DialogInterface;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;

import com.dorlavo.appleinvest.App;
import com.dorlavo.appleinvest.JobTestSupport;
import com.dorlavo.appleinvest.R;
import com.dorlavo.appleinvest.ui.activity.DemandIncomeActivity;
import com.dorlavo.appleinvest.ui.activity.DemandJoinInActivity;
import com.dorlavo.appleinvest.ui.activity.DemandJoinInRecordActivity;
import com.dorlavo.appleinvest.ui.activity.DemandRecordActivity;
import com.dorlavo.appleinvest.ui.activity.JoinSuccessActivity;
import com.dorlavo.appleinvest.ui.activity.MainActivity;
import com.dorlavo.appleinvest.ui.activity.RansomActivity;
import com.dorlavo.appleinvest.ui.fragment.HomeFragment;
import com.google.gson.JsonObject;
import com.talraro.library.customview.CustomDialog;
import com.talraro.library.customview.androidpulltorefresh.PullToRefreshListView;
import com.talraro.library.tools.PreferenceUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.Callable;

import static com.dorlavo.appleinvest.JobTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/**
 * The demand product - join, redeem with fee, records, my demand income. The seed user holds
 * 5023.45 yuan in it (6000 joined, 23.45 earned, 1000 redeemed).
 */
@RunWith(RobolectricTestRunner.class)
public class DemandJobTest extends JobTestSupport {
    @Before
    public void setUp() throws Exception {
        // The static tab index is reset so every test starts the main screen on the same tab.
        App.tabIndex = 0;
        // The shared dialog is static: one an earlier test left open is not this test's.
        if (dialogShown()) {
            CustomDialog.getDialog().dismiss();
        }
    }

    /** After login, the main screen's mine tab, once the home tab has found the demand product. */
    static DemandIncomeActivity demandIncome() throws Exception {
        login();
        MainActivity main = launch(MainActivity.class);
        waitFor("demand product", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return PreferenceUtil.get("hasDemand", false);
            }
        });
        touchTab(main, 2);
        click(main.findViewById(R.id.item_demand));
        DemandIncomeActivity income = waitForStart(DemandIncomeActivity.class);
        // The total shows only once the income data has arrived, so callers get a loaded screen.
        waitForText(income.findViewById(R.id.tv_total_money), "当前价值 (元) 5023.45");
        return income;
    }

    static boolean dialogShown() {
        return CustomDialog.getDialog() != null && CustomDialog.getDialog().isShowing();
    }

    static long holding() {
        // Sums user 1001's demand records, with type 3 subtracted and all other types added; for
        // the seed this gives 502345.
        long sum = 0;
        for (com.google.gson.JsonElement e : server.state.seed.getAsJsonArray("huoqirecords")) {
            JsonObject r = e.getAsJsonObject();
            if (r.get("userid").getAsString().equals("1001")) {
                sum += (r.get("type").getAsInt() == 3 ? -1 : 1) * r.get("money").getAsLong();
            }
        }
        return sum;
    }

    static long balance() {
        return server.state.users.get(DEMO_PHONE).get("moneyavailable").getAsLong();
    }

    @Test
    public void joinFromHomeTeaserLowersBalanceAndRaisesHolding() throws Exception {
        login();
        MainActivity main = launch(MainActivity.class);
        // The home fragment is found by the tag equal to the home title string.
        final HomeFragment home = (HomeFragment) main.getSupportFragmentManager().findFragmentByTag(main.getString(R.string.home_title));
        waitFor("demand teaser", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return home.getView().findViewById(R.id.main_product_image).getVisibility() == View.VISIBLE;
            }
        });
        click(home.getView().findViewById(R.id.main_home_demand_layout));
        DemandJoinInActivity join = waitForStart(DemandJoinInActivity.class);
        waitForText(join.findViewById(R.id.tv_threshold), "起投金额：100元");
        // 350000.00 yuan left matches the 35000000 the server holds for the product.
        assertEquals("剩余可投：350000.00元", text(join.findViewById(R.id.tv_left_money)));
        ((CheckBox) join.findViewById(R.id.cb_accept)).setChecked(true);
        type(join.findViewById(R.id.et_amount), "1000");
        click(join.findViewById(R.id.btn_invest));
        confirmPassword(R.id.et_password, DEMO_TRADE_PASSWORD);
        JoinSuccessActivity success = waitForStart(JoinSuccessActivity.class);
        assertEquals(5, success.getIntent().getExtras().getInt("flag"));
        // Joining 1000 yuan moves 100000 out of the balance, into the holding, and off the
        // product's remaining amount.
        assertEquals(10000000 - 100000, balance());
        assertEquals(502345 + 100000, holding());
        assertEquals(35000000 - 100000, server.state.seed.getAsJsonObject("huoqi").get("left").getAsLong());
    }

    @Test
    public void redeemShowsFeeAsAmountChangesAndRefusesOverHoldingOrWrongPassword() throws Exception {
        DemandIncomeActivity income = demandIncome();
        click(income.findViewById(R.id.btn_ransom));
        RansomActivity ransom = waitForStart(RansomActivity.class);
        waitForText(ransom.findViewById(R.id.tv_ransomable_value), "可赎回金额：5023.45元");
        type(ransom.findViewById(R.id.et_refund_amount), ".");
        // Typing a lone "." leaves "0." in the field.
        assertEquals("0.", text(ransom.findViewById(R.id.et_refund_amount)));
        type(ransom.findViewById(R.id.et_refund_amount), "100");
        // The fee is 0.2% with no minimum here: 100 gives 0.20 and a book value of 99.80, and 1000
        // gives 2.00 and 998.00.
        waitForText(ransom.findViewById(R.id.tv_ransom_fee), "0.20");
        assertEquals("99.80", text(ransom.findViewById(R.id.tv_book_value)));
        type(ransom.findViewById(R.id.et_refund_amount), "1000");
        waitForText(ransom.findViewById(R.id.tv_ransom_fee), "2.00");
        assertEquals("998.00", text(ransom.findViewById(R.id.tv_book_value)));

        // 6000 is over the 5023.45 that can be redeemed, so the toast appears on typing and again
        // on the click, and no password dialog opens.
        type(ransom.findViewById(R.id.et_refund_amount), "6000");
        assertEquals("赎回金额不能高于可赎回余额", lastToast());
        click(ransom.findViewById(R.id.btn_ok));
        assertEquals("赎回金额不能高于可赎回余额", lastToast());
        assertFalse(dialogShown());

        type(ransom.findViewById(R.id.et_refund_amount), "1000");
        click(ransom.findViewById(R.id.btn_ok));
        confirmPassword(R.id.edit_text_password, "654321");
        waitForToast("交易密码错误");
        assertFalse(ransom.isFinishing());
        // After the refused password the holding still matches the seed.
        assertEquals(502345, holding());

        // The 1000 stays in the field. Success cuts the holding by 100000 to 402345 and adds 99800
        // to the balance, which is the amount less the 2.00 fee.
        click(ransom.findViewById(R.id.btn_ok));
        confirmPassword(R.id.edit_text_password, DEMO_TRADE_PASSWORD);
        waitForToast("申请赎回成功！");
        assertTrue(ransom.isFinishing());
        assertEquals(402345, holding());
        assertEquals(10000000 + 99800, balance());
    }

    /**
     * index counts data rows: the header count is added and the first visible position subtracted,
     * so 0 is the first data row; a row that is not laid out gives null from getChildAt.
     */
    static View row(PullToRefreshListView list, int index) {
        ListView view = list.getRefreshableView();
        return view.getChildAt(view.getHeaderViewsCount() + index - view.getFirstVisiblePosition());
    }

    @Test
    public void incomeFiguresAndTheThreeRecordLists() throws Exception {
        DemandIncomeActivity income = demandIncome();
        assertEquals("6000.00", text(income.findViewById(R.id.tv_total_join)));
        assertEquals("23.45", text(income.findViewById(R.id.tv_totalearning)));
        assertEquals("0.88", text(income.findViewById(R.id.tv_income_yesterday)));
        assertEquals("1.78%", text(income.findViewById(R.id.tv_average_yield)));
        assertEquals("6.50", text(income.findViewById(R.id.tv_income_per_wan)));

        click(income.findViewById(R.id.rl_head));
        DemandRecordActivity records = waitForStart(DemandRecordActivity.class);
        TabLayout tabs = (TabLayout) records.findViewById(R.id.tl_record);
        // For each tab, the expected row count and the money shown in its newest row.
        int[] counts = {3, 2, 1};
        String[] newest = {"0.88", "3000.00", "1000.00"};
        for (int tab = 0; tab < 3; tab++) {
            tabs.getTabAt(tab).select();
            PullToRefreshListView list = (PullToRefreshListView) records.fragments.get(tab).getView().findViewById(R.id.lv_demand_record);
            waitForRows(list, counts[tab]);
            assertEquals(newest[tab], text(row(list, 0).findViewById(R.id.tv_money)));
        }
        // The newest redeem row describes its 2.00 fee.
        assertEquals("手续费2.00元", text(row((PullToRefreshListView) records.redeemFragment.getView()
                .findViewById(R.id.lv_demand_record), 0).findViewById(R.id.tv_desc)));
    }

    @Test
    public void joinChecksAmountTradePasswordAndPersonalLimit() throws Exception {
        DemandIncomeActivity income = demandIncome();
        click(income.findViewById(R.id.btn_join_in));
        DemandJoinInActivity join = waitForStart(DemandJoinInActivity.class);
        waitForText(join.findViewById(R.id.tv_max), "单人限额：50000.00元");
        ((CheckBox) join.findViewById(R.id.cb_accept)).setChecked(true);
        // A lone "." counts as no amount at all.
        type(join.findViewById(R.id.et_amount), ".");
        click(join.findViewById(R.id.btn_invest));
        assertEquals("请先输入投资金额", lastToast());
        // 50 is under the 100 threshold, so the screen refuses it before any password dialog
        // opens.
        type(join.findViewById(R.id.et_amount), "50");
        click(join.findViewById(R.id.btn_invest));
        assertEquals("投资金额不能小于起投金额：100", lastToast());
        assertFalse(dialogShown());

        // 45000 is within the 50000 shown as the single-person limit, so the screen lets it
        // through to the password step.
        type(join.findViewById(R.id.et_amount), "45000");
        click(join.findViewById(R.id.btn_invest));
        confirmPassword(R.id.et_password, "654321");
        waitForToast("交易密码错误");
        assertFalse(join.isFinishing());

        // 5023.45 held + 45000 is over the 50000 a person may hold: refused when settled.
        click(join.findViewById(R.id.btn_invest));
        confirmPassword(R.id.et_password, DEMO_TRADE_PASSWORD);
        waitFor("result", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return dialogShown() && "超出单人限额".equals(String.valueOf(shadowOf(CustomDialog.getDialog()).getMessage()));
            }
        });
        // The refused join leaves both the balance and the holding as seeded.
        assertEquals(10000000, balance());
        assertEquals(502345, holding());
        click(CustomDialog.getDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        assertTrue(join.isFinishing());

        // Relaunching with the same intent reaches the join record list, which shows 3 joins with
        // 3000.00 as the newest.
        join = launch(DemandJoinInActivity.class, join.getIntent());
        click(join.findViewById(R.id.item_demand_join_record));
        DemandJoinInRecordActivity joins = waitForStart(DemandJoinInRecordActivity.class);
        PullToRefreshListView list = (PullToRefreshListView) joins.findViewById(R.id.lv_demand_record);
        waitForRows(list, 3);
        assertEquals("共3人加入", text(joins.findViewById(R.id.tv_totalperson)));
        assertEquals("¥3000.00", text(row(list, 0).findViewById(R.id.tv_amount)));
    }
}
