/*
 * Exercises the record screens reached from the mine tab, checking rows against the lists seeded
 * on the test server. The first test pages trade records in tens until a short last page, which is
 * followed by the no-more-data toast. The second test empties the server's earning records to
 * bring up the empty-income hint, restores them and refreshes. It then walks through coupons,
 * commission under recommendations, and funds management, where a withdrawal by a user with
 * hasbank 0 brings up a dialog.
 */
package com.dorlavo.appleinvest.profile;

import android.app.Dialog;
import android.widget.ListView;

import com.dorlavo.appleinvest.JobTestSupport;
import com.dorlavo.appleinvest.R;
import com.dorlavo.appleinvest.ui.activity.CommissionDetailActivity;
import com.dorlavo.appleinvest.ui.activity.FundsManagementActivity;
import com.dorlavo.appleinvest.ui.activity.IncomeDetailActivity;
import com.dorlavo.appleinvest.ui.activity.MainActivity;
import com.dorlavo.appleinvest.ui.activity.MyCouponsActivity;
import com.dorlavo.appleinvest.ui.activity.MyRecommendActivity;
import com.dorlavo.appleinvest.ui.activity.TradeRecordActivity;
import com.google.gson.JsonArray;
import com.talraro.library.customview.androidpulltorefresh.PullToRefreshListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import static com.dorlavo.appleinvest.JobTestSupport.*;
import static com.dorlavo.appleinvest.profile.ProfileSteps.*;
import static org.junit.Assert.*;

/** Records - trades, income, commission, coupons, funds management. */
@RunWith(RobolectricTestRunner.class)
public class RecordsJobTest extends JobTestSupport {
    @Test
    public void tradeRecordsPageByTenToTheEnd() throws Exception {
        MainActivity main = mineTab();
        click(main.findViewById(R.id.item_trade_record));
        TradeRecordActivity records = waitForStart(TradeRecordActivity.class);
        PullToRefreshListView list = (PullToRefreshListView) records.findViewById(R.id.list_trade_record);
        // The first page holds ten rows.
        waitForRows(list, 10);
        // newest first; amounts in fen shown in yuan with their sign
        assertEquals("提现", text(row(list, 1).findViewById(R.id.tv_order_name)));
        assertEquals("-5000.00元", text(row(list, 1).findViewById(R.id.tv_amount)));

        swipeUpAtEnd(list);
        // Twelve rows means the second page brought only two, fewer than ten, which marks the end.
        waitForRows(list, 12);
        // the last page was short: the next swipe only scrolls, to its end, and tells there is no more
        swipeUp(list);
        assertEquals("没有更多数据了", lastToast());
        ListView view = list.getRefreshableView();
        // The last visible child is the oldest record, a +50000.00元 entry, which shows the swipe
        // scrolled to the end.
        assertEquals("+50000.00元", text(view.getChildAt(view.getChildCount() - 1).findViewById(R.id.tv_amount)));
        // The count stays at twelve, so the final swipe loaded no further page.
        assertEquals(12, rows(list));
    }

    @Test
    public void incomeCommissionCouponsAndFunds() throws Exception {
        // funds: a user who never recharged here may not withdraw (checked at the end)
        server.state.users.get(DEMO_PHONE).addProperty("hasbank", 0);
        // The live seeded array is copied and then emptied in place, so the server keeps serving
        // the same array object that the test refills later.
        JsonArray earnings = server.state.seedList("earningrecords");
        JsonArray kept = earnings.deepCopy();
        while (earnings.size() > 0) {
            earnings.remove(0);
        }
        MainActivity main = mineTab();
        click(main.findViewById(R.id.tv_total_income));
        final IncomeDetailActivity income = waitForStart(IncomeDetailActivity.class);
        // waitFor polls until the hint toast appears, which the screen shows when it gets no
        // earning records.
        waitFor("no income hint", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ShadowToast.showedToast("亲，您还没有收益记录，赶快去投资试试吧！");
            }
        });
        // Refilling the same array makes the pull-down below return the three seeded records.
        earnings.addAll(kept);
        PullToRefreshListView list = (PullToRefreshListView) income.findViewById(R.id.ptr_list_view_income);
        swipeDown(list);
        waitForRows(list, 3);
        assertEquals("+90.00", text(row(list, 1).findViewById(R.id.tv_amount)));

        // Each later screen is entered by clicking views of the main activity kept from mineTab,
        // not by going back from the current screen.
        click(main.findViewById(R.id.item_coupons));
        MyCouponsActivity coupons = waitForStart(MyCouponsActivity.class);
        list = (PullToRefreshListView) coupons.findViewById(R.id.ptrCoupons);
        waitForRows(list, 3);
        assertEquals("10", text(row(list, 1).findViewById(R.id.tv_money)));
        // The description shows its two conditions on separate lines, joined by a newline.
        assertEquals("投资满1000元可用\n不可与其他优惠同用", text(row(list, 1).findViewById(R.id.tv_description)));
        // one short page: at its end, the no-more-data notice
        swipeUp(list);
        // Three coupons fit in one short page, so a swipe up at its end brings only the notice.
        assertEquals(coupons.getString(R.string.no_more_data), lastToast());

        click(main.findViewById(R.id.item_my_recommend));
        MyRecommendActivity recommend = waitForStart(MyRecommendActivity.class);
        click(recommend.findViewById(R.id.rl_level));
        CommissionDetailActivity commission = waitForStart(CommissionDetailActivity.class);
        list = (PullToRefreshListView) commission.findViewById(R.id.lv_commission);
        waitForRows(list, 2);
        // The commission row shows its amount signed and with two decimals.
        assertEquals("+34.50", text(row(list, 1).findViewById(R.id.tv_money)));

        click(main.findViewById(R.id.tv_balance));
        FundsManagementActivity funds = waitForStart(FundsManagementActivity.class);
        assertEquals("100000.00", text(funds.findViewById(R.id.tv_moneyavailable)));
        click(funds.findViewById(R.id.btn_withdraw));
        // getLatestDialog returns the most recently created dialog, and the test checks only that
        // it is showing, not what it says.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
    }
}
