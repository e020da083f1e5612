/*
 * Checks MainActivity's home tab against the test server's seed: the recommended project card, the
 * demand (huoqi) card, the VIP project list and the banner pager, and that tapping each one starts
 * the right screen with the right id. A second test edits the seed while the screen is live,
 * pauses and resumes the activity so the cards load again, and advances the main looper's clock to
 * run a start countdown out. The home fragment is looked up by its tag, the home_title string.
 */
package com.dorlavo.appleinvest.main;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import com.dorlavo.appleinvest.App;
import com.dorlavo.appleinvest.JobTestSupport;
import com.dorlavo.appleinvest.R;
import com.dorlavo.appleinvest.ui.activity.DemandJoinInActivity;
import com.dorlavo.appleinvest.ui.activity.InvestmentProjectDetailActivity;
import com.dorlavo.appleinvest.ui.activity.LoginActivity;
import com.dorlavo.appleinvest.ui.activity.MainActivity;
import com.dorlavo.appleinvest.ui.activity.WebviewActivity;
import com.dorlavo.appleinvest.ui.fragment.HomeFragment;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.concurrent.Callable;

import static com.dorlavo.appleinvest.JobTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The home tab - banners, the demand teaser, the recommended project and the VIP list. */
@RunWith(RobolectricTestRunner.class)
public class HomeJobTest extends JobTestSupport {
    @Before
    public void setUp() throws Exception {
        // App.tabIndex is static and outlives a single test; resetting it makes each MainActivity
        // start on the first tab.
        App.tabIndex = 0;
    }

    static View home(MainActivity main) {
        // The tab fragments are added with their title strings as tags.
        return main.getSupportFragmentManager().findFragmentByTag(main.getString(R.string.home_title)).getView();
    }

    @Test
    public void homeShowsItsSectionsAndEachOpensItsDetail() throws Exception {
        MainActivity main = launch(MainActivity.class);
        View home = home(main);
        View demand = home.findViewById(R.id.main_home_demand_layout);
        View project = home.findViewById(R.id.main_home_investment_project_info);
        // Waiting on the progress text lets the card's request finish before the other fields are
        // read.
        waitForText(project.findViewById(R.id.product_start_status), "投资进度 60%");
        assertEquals("12", text(project.findViewById(R.id.product_income_rate)));
        assertEquals("6", text(project.findViewById(R.id.product_period)));
        assertEquals("投资期限(月)", text(project.findViewById(R.id.invest_explain2)));
        assertEquals("热售中", text(project.findViewById(R.id.product_buy_btn)));
        waitForText(demand.findViewById(R.id.product_start_status), "投资进度 65%");
        assertEquals("1.78", text(demand.findViewById(R.id.product_income_rate)));
        assertEquals("6.50", text(demand.findViewById(R.id.product_period)));
        assertEquals(View.GONE, home.findViewById(R.id.main_demand_empty_view).getVisibility());
        assertEquals(View.VISIBLE, home.findViewById(R.id.main_product_image).getVisibility());
        final RecyclerView vip = (RecyclerView) home.findViewById(R.id.main_vip_finance_list);
        waitFor("vip list", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Three items are not enough: findViewHolderForAdapterPosition returns null until
                // a row is laid out, so the wait also needs the last holder.
                return vip.getAdapter().getItemCount() == 3 && vip.findViewHolderForAdapterPosition(2) != null;
            }
        });
        View vip0 = vip.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("苹果季享-1003", text(vip0.findViewById(R.id.tv_desc)));
        assertEquals("起投金额 100.00元", text(vip0.findViewById(R.id.tv_per_amount)));

        click(project);
        // Each card starts the detail screen with its project id in the investid extra.
        assertEquals("P1001", started(InvestmentProjectDetailActivity.class).getStringExtra("investid"));
        click(vip0);
        assertEquals("P1003", started(InvestmentProjectDetailActivity.class).getStringExtra("investid"));
        click(demand);
        assertEquals("H1", started(DemandJoinInActivity.class).getStringExtra("hqid"));
        // Not logged in: the title bar offers login.
        assertTrue(home.findViewById(R.id.main_titlebar_btn_right).isShown());
        click(home.findViewById(R.id.main_titlebar_btn_right));
        assertNotNull(started(LoginActivity.class));

        // The banner on show is the first of the two.
        waitFor("banners", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The pager is the first child of HomeFragment's static indicatorLayout; it has
                // children once the banners are bound.
                return ((ViewPager) HomeFragment.indicatorLayout.getChildAt(0)).getChildCount() > 0;
            }
        });
        ViewPager pager = (ViewPager) HomeFragment.indicatorLayout.getChildAt(0);
        // ViewPager also keeps neighbouring pages as children; only the page on show has its left
        // edge at the pager's scroll offset, so only that one is clicked.
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                click(pager.getChildAt(i));
            }
        }
        Intent web = started(WebviewActivity.class);
        assertEquals("http://www.example.com/activity/newbie?h=1", web.getStringExtra("url"));
        assertEquals("新手专享", web.getStringExtra("title"));
    }

    @Test
    public void homeFollowsSoldOutAndNotYetStartedProducts() throws Exception {
        // Built with a controller rather than launch so the test can pause and resume the activity
        // itself.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        View home = home(controller.get());
        View demand = home.findViewById(R.id.main_home_demand_layout);
        final View project = home.findViewById(R.id.main_home_investment_project_info);
        waitForText(project.findViewById(R.id.product_start_status), "投资进度 60%");

        // Sold out since: the recommended project and the demand product.
        JsonObject first = server.state.seedList("projects").get(0).getAsJsonObject();
        // The seed object is changed in place; the app sees it only on its next request.
        first.addProperty("left", 0);
        server.state.seed.getAsJsonObject("huoqi").addProperty("left", 0);
        // Pausing and resuming makes the home tab ask again; the waits below depend on that
        // reload.
        controller.pause().resume();
        // With nothing left the project shows 100% and a disabled 已售馨 button.
        waitForText(project.findViewById(R.id.product_start_status), "投资进度 100%");
        assertEquals("已售馨", text(project.findViewById(R.id.product_buy_btn)));
        assertFalse(project.findViewById(R.id.product_buy_btn).isEnabled());
        waitForText(demand.findViewById(R.id.product_buy_btn), "已售馨");
        assertFalse(demand.findViewById(R.id.product_buy_btn).isEnabled());

        // No longer recommended: the next one, not started yet, counts down to its start.
        first.remove("commend");
        controller.pause().resume();
        final Button buy = (Button) project.findViewById(R.id.product_buy_btn);
        waitForText(buy, "即将\n开始");
        waitFor("countdown", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return text(project.findViewById(R.id.product_start_status)).startsWith("距开始还有");
            }
        });
        // Ten minutes later it is on sale.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(10));
        assertEquals("我要投资", text(buy));
        assertTrue(buy.isEnabled());
        // Just started, nothing is invested yet, so progress is 0%.
        assertEquals("投资进度 0%", text(project.findViewById(R.id.product_start_status)));
    }
}
