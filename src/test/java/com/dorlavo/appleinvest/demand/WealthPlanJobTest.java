/*
 * Robolectric job tests that walk the wealth-plan screens against the in-process test server and
 * then check both the screens and the server's seeded state, which the tests read and change
 * directly. plan() looks up a seeded plan record, and openPlan() logs in, opens the plan list from
 * a push, clicks a row and waits for the detail screen to load. The first test joins a plan and
 * follows the join into the balance, the plan's remaining amount, the join-records page and the
 * my-plans list. The second test checks the refusals for a full plan and for a remainder below the
 * minimum.
 */
package com.dorlavo.appleinvest.demand;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.ListView;

import com.dorlavo.appleinvest.JobTestSupport;
import com.dorlavo.appleinvest.R;
import com.dorlavo.appleinvest.ui.activity.InvestProjectJoinInActivity;
import com.dorlavo.appleinvest.ui.activity.JoinSuccessActivity;
import com.dorlavo.appleinvest.ui.activity.MyWealthPlanActivity;
import com.dorlavo.appleinvest.ui.activity.WealthPlanDetailActivity;
import com.dorlavo.appleinvest.ui.activity.WealthPlanListActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.talraro.library.customview.androidpulltorefresh.PullToRefreshListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.URL;
import java.util.Scanner;

import static com.dorlavo.appleinvest.JobTestSupport.*;
import static com.dorlavo.appleinvest.demand.DemandJobTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/**
 * Wealth plans - list, detail, join (through the invest screen), my plans. No screen starts the
 * plan list or my plans: the app opens them from a push that names them, and so do the tests.
 */
@RunWith(RobolectricTestRunner.class)
public class WealthPlanJobTest extends JobTestSupport {
    /**
     * Scans the seeded "wealthplans" array for the matching "investid" and returns that element
     * itself, so a property changed on the result changes what the server serves. It returns null
     * when no plan matches, and callers here dereference the result at once.
     */
    static JsonObject plan(String id) {
        for (JsonElement e : server.state.seed.getAsJsonArray("wealthplans")) {
            if (e.getAsJsonObject().get("investid").getAsString().equals(id)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /**
     * index counts data rows from zero and leaves out list headers.
     */
    static WealthPlanDetailActivity openPlan(int index) throws Exception {
        login();
        WealthPlanListActivity plans = openFromPush(WealthPlanListActivity.class);
        PullToRefreshListView list = (PullToRefreshListView) plans.findViewById(R.id.lv_wealth_plan);
        // Three rows must have arrived before a row is clicked, so that indexes 0 and 1 both
        // exist.
        waitForRows(list, 3);
        ListView view = list.getRefreshableView();
        // Item positions include header views, so with one header index 0 becomes position 1.
        int position = view.getHeaderViewsCount() + index;
        view.performItemClick(row(list, index), position, view.getItemIdAtPosition(position));
        WealthPlanDetailActivity detail = waitForStart(WealthPlanDetailActivity.class);
        // The guarantee text appears once the detail has been filled, so the returned screen is
        // ready to assert on.
        waitForText(detail.findViewById(R.id.tv_guarantee), "本息保障");
        return detail;
    }

    @Test
    public void joinAPlanFromItsDetailThenSeeItInMyPlans() throws Exception {
        WealthPlanDetailActivity detail = openPlan(0);
        assertEquals("苹果财富计划-1001", text(detail.titleView.findViewById(R.id.tv_title)));
        // The server keeps amounts in fen: the 20000000 left checked below shows here as 200000.00
        // yuan.
        assertEquals("剩余可投：200000.00元", text(detail.findViewById(R.id.tv_left_money)));
        assertEquals("已完成60%", text(detail.findViewById(R.id.tv_progress)));
        click(detail.findViewById(R.id.btn_join));
        InvestProjectJoinInActivity join = waitForStart(InvestProjectJoinInActivity.class);
        // One press of the add button makes the amount 2000 yuan, which is 200000 fen.
        click(join.findViewById(R.id.ib_add));
        assertEquals("2000", text(join.findViewById(R.id.tv_amount)));
        ((CheckBox) join.findViewById(R.id.cb_accept)).setChecked(true);
        click(join.findViewById(R.id.btn_ok));
        confirmPassword(R.id.et_password, DEMO_TRADE_PASSWORD);
        waitForStart(JoinSuccessActivity.class);
        // The join takes 200000 fen off both the user's balance and the plan's remainder.
        assertEquals(10000000 - 200000, balance());
        assertEquals(20000000 - 200000, plan("W1001").get("left").getAsLong());

        // The plan's join records page now names the join.
        detail = launch(WealthPlanDetailActivity.class, detail.getIntent());
        waitForText(detail.findViewById(R.id.tv_left_money), "剩余可投：198000.00元");
        click(detail.findViewById(R.id.rb_join_record));
        String url = null;
        // Each added fragment's web view is checked, and the last URL ending in "-joins.html" is
        // kept. A fragment that is null or has no view yet is skipped. If none matches, url stays
        // null and the URL constructor below throws.
        for (Fragment added : detail.getSupportFragmentManager().getFragments()) {
            String loaded = added == null || added.getView() == null ? null
                    : shadowOf((WebView) added.getView().findViewById(R.id.wv_product_introduction)).getLastLoadedUrl();
            url = loaded != null && loaded.endsWith("-joins.html") ? loaded : url;
        }
        // The \A delimiter makes the whole stream one token, so next() returns the full page.
        String page = new Scanner(new URL(url).openStream(), "UTF-8").useDelimiter("\\A").next();
        assertTrue(page, page.contains("<td>demo</td>") && page.contains("<td>2000.00</td>"));

        MyWealthPlanActivity mine = openFromPush(MyWealthPlanActivity.class);
        PullToRefreshListView list = (PullToRefreshListView) mine.findViewById(R.id.lv_wealth_plan);
        waitForRows(list, 2);
        assertEquals("苹果财富计划-1001", text(row(list, 0).findViewById(R.id.tv_name)));
        assertEquals("2,000.00", text(row(list, 0).findViewById(R.id.tv_tab_1)));
        assertEquals("募集中", text(row(list, 0).findViewById(R.id.tv_status)));
        assertEquals("45天", text(row(list, 1).findViewById(R.id.tv_tab_3)));
        // 10000 yuan at 0.9% a month for 45 days
        assertEquals("135.00", text(row(list, 1).findViewById(R.id.tv_tab_4)));

        // The exited tab reloads the same list view with exited plans only.
        click(mine.findViewById(R.id.rb_exited));
        waitForRows(list, 1);
        assertEquals("5040.00", text(row(list, 0).findViewById(R.id.tv_tab_4)));
        assertEquals("到账金额", text(row(list, 0).findViewById(R.id.tv_tab_4_below)));
    }

    @Test
    public void joinRefusedWhenPlanFullOrLeftBelowThreshold() throws Exception {
        // The second row is a plan with nothing left, and the join button refuses it with a toast.
        WealthPlanDetailActivity full = openPlan(1);
        click(full.findViewById(R.id.btn_join));
        assertEquals("投资金额已满", lastToast());

        // Others have bought W1001 down to 500 yuan, below its 1000 yuan minimum.
        plan("W1001").addProperty("left", 50000);
        // This opens the detail straight from an intent carrying the plan id, without going
        // through the list.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WealthPlanDetailActivity.class).putExtra("investid", "W1001");
        WealthPlanDetailActivity detail = launch(WealthPlanDetailActivity.class, intent);
        waitForText(detail.findViewById(R.id.tv_left_money), "剩余可投：500.00元");
        click(detail.findViewById(R.id.btn_join));
        assertEquals("投资金额不足", lastToast());
    }
}
