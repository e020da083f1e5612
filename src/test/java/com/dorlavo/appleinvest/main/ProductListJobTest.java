/*
 * Checks the product lists: the products tab's project and debt lists with paging, pull-down
 * refresh and opening a row, and the separate sortable debt and project lists opened by a push.
 * The helpers work on PullToRefreshListView, whose inner ListView keeps a header at position 0:
 * rows waits for a row count, pullUp and pullDown drive the list with finger drags from
 * MainJobViews, tap clicks a laid-out row, and firstRow waits for the reply to the latest sort
 * request. Paging is seen through the row count, 10 per page.
 */
package com.dorlavo.appleinvest.main;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import com.dorlavo.appleinvest.App;
import com.dorlavo.appleinvest.JobTestSupport;
import com.dorlavo.appleinvest.R;
import com.dorlavo.appleinvest.model.bean.response.DebtTransfer;
import com.dorlavo.appleinvest.model.bean.response.InvestmentProject;
import com.dorlavo.appleinvest.ui.activity.DebtTransferListActivity;
import com.dorlavo.appleinvest.ui.activity.InvestmentProjectDetailActivity;
import com.dorlavo.appleinvest.ui.activity.InvestmentProjectListActivity;
import com.dorlavo.appleinvest.ui.activity.MainActivity;
import com.dorlavo.appleinvest.ui.fragment.ProductsFragment;
import com.talraro.library.customview.androidpulltorefresh.PullToRefreshListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.Callable;

import static com.dorlavo.appleinvest.JobTestSupport.*;
import static com.dorlavo.appleinvest.main.MainJobViews.drag;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The product lists - projects and debts, pull to refresh, the next page, sorting. */
@RunWith(RobolectricTestRunner.class)
public class ProductListJobTest extends JobTestSupport {
    @Before
    public void setUp() throws Exception {
        App.tabIndex = 0;
    }

    /** Waits until the list holds this many rows (the header row not counted). */
    static ListView rows(final PullToRefreshListView ptr, final int count) throws Exception {
        waitFor(count + " rows", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The header is subtracted, and a list still refreshing does not count even at the
                // right size.
                return ptr.getRefreshableView().getCount() - 1 == count && !ptr.isRefreshing();
            }
        });
        return ptr.getRefreshableView();
    }

    /** Scrolls to the last row and pulls the list up from there. */
    static void pullUp(PullToRefreshListView ptr) {
        ListView list = ptr.getRefreshableView();
        // Pulling up only works from the bottom, so the last row is selected and laid out first.
        list.setSelection(list.getCount() - 1);
        shadowOf(Looper.getMainLooper()).idle();
        // From 80% down to 10% of the height: the finger moves up.
        drag(ptr, ptr.getHeight() * 0.8f, ptr.getHeight() * 0.1f);
    }

    /** Scrolls the list to its top with the finger, then pulls it down from there. */
    static void pullDown(PullToRefreshListView ptr) {
        ListView list = ptr.getRefreshableView();
        // Downward drags scroll toward the top until the first row is fully in view; the cap of 20
        // stops the loop if the top is never reached.
        for (int i = 0; i < 20 && (list.getFirstVisiblePosition() > 0 || list.getChildAt(0).getTop() < 0); i++) {
            drag(ptr, ptr.getHeight() * 0.1f, ptr.getHeight() * 0.9f);
        }
        // The extra drag, started at the top, is the pull that refreshes.
        drag(ptr, ptr.getHeight() * 0.1f, ptr.getHeight() * 0.9f);
    }

    /** The row of the item (position 0 is the header), laid out, clicked as a user taps it. */
    static void tap(ListView list, int item) {
        list.setSelection(item + 1);
        shadowOf(Looper.getMainLooper()).idle();
        // Children are indexed from the first visible row, so the child index is the list position
        // minus that position.
        View row = list.getChildAt(item + 1 - list.getFirstVisiblePosition());
        // The real row view and item id are passed, as a user's tap would give them.
        list.performItemClick(row, item + 1, list.getItemIdAtPosition(item + 1));
    }

    @Test
    public void productsTabListsPagesOfProjectsAndDebtsAndOpensThem() throws Exception {
        MainActivity main = launch(MainActivity.class);
        touchTab(main, 1);
        ProductsFragment products = (ProductsFragment) main.getSupportFragmentManager().findFragmentByTag(main.getString(R.string.products_title));
        PullToRefreshListView projects = (PullToRefreshListView) products.investmentFragment.getView().findViewById(R.id.lv_investmentproject_list);
        // Page one holds 10 projects.
        ListView list = rows(projects, 10);
        View first = list.getAdapter().getView(1, null, list);
        assertEquals("苹果稳盈-1001", text(first.findViewById(R.id.project_name)));
        assertEquals("6个月", text(first.findViewById(R.id.investment_period)));
        assertEquals("项目金额：100000.00元", text(first.findViewById(R.id.investment_amount)));
        assertEquals("12.00", text(first.findViewById(R.id.tv_home_prj_rate)));

        pullUp(projects);
        // The second page brings the total to 12; item 11, the twelfth, is P1012.
        rows(projects, 12);
        tap(list, 11);
        assertEquals("P1012", started(InvestmentProjectDetailActivity.class).getStringExtra("investid"));
        // Scrolled back to the top and pulled down: page one again.
        pullDown(projects);
        // Refreshing reloads only page one, back to 10 rows.
        rows(projects, 10);

        click(products.getView().findViewById(R.id.rb_debt));
        PullToRefreshListView debts = (PullToRefreshListView) products.debtFragment.getView().findViewById(R.id.lv_debt_transfer);
        list = rows(debts, 10);
        View debt = list.getAdapter().getView(6, null, list);
        assertEquals("苹果保理-1012-转6", text(debt.findViewById(R.id.tv_debt_content)));
        assertEquals("3期", text(debt.findViewById(R.id.tv_nh_income_unit)));
        assertEquals("2500.00", text(debt.findViewById(R.id.tv_value)));
        assertEquals("已转让", text(debt.findViewById(R.id.btn_go_buy)));
        tap(list, 1);
        Intent detail = started(InvestmentProjectDetailActivity.class);
        assertEquals("D3002", detail.getStringExtra("investid"));
        // The getIntExtra default of 3 means a missing flag would read as 3; debt rows send 1.
        assertEquals(1, detail.getIntExtra("flag", 3));
    }

    @Test
    public void listsSortByRateAndTermAndStopAtTheLastPage() throws Exception {
        // No screen starts the two sortable lists; a push that names one opens it.
        DebtTransferListActivity screen = openFromPush(DebtTransferListActivity.class);
        PullToRefreshListView ptr = (PullToRefreshListView) screen.findViewById(R.id.lv_debt_transfer);
        ListView list = rows(ptr, 10);
        firstRow(list, "D3001");
        settle();
        // The first tap on rate puts D3011 first at 8.90; the second tap puts D3002 first at
        // 13.20.
        click(screen.findViewById(R.id.rb_rate));
        firstRow(list, "D3011");
        assertEquals("8.90", text(list.getAdapter().getView(1, null, list).findViewById(R.id.tv_expect_income_rate)));
        // Tapped again: the other way round.
        click(screen.findViewById(R.id.rb_rate));
        firstRow(list, "D3002");
        assertEquals("13.20", text(list.getAdapter().getView(1, null, list).findViewById(R.id.tv_expect_income_rate)));
        click(screen.findViewById(R.id.rb_time_limit));
        // Sorting by term puts the debt with 1期 first.
        firstRow(list, "D3009");
        assertEquals("1期", text(list.getAdapter().getView(1, null, list).findViewById(R.id.tv_debt_transfer_unpay)));
        click(screen.findViewById(R.id.rb_default));
        firstRow(list, "D3001");
        // Back to the default order and page one's 10 rows before paging.
        rows(ptr, 10);

        // Eleven debts: the second page holds one, and no third is asked for.
        pullUp(ptr);
        rows(ptr, 11);
        pullUp(ptr);
        // The third pull sends no request: the list does not refresh, stays at 11 and toasts
        // loading_no_more.
        assertFalse(ptr.isRefreshing());
        assertEquals(11, list.getCount() - 1);
        assertEquals(screen.getString(R.string.loading_no_more), lastToast());

        // The project list sorts by term the same way: days and months compared as days.
        InvestmentProjectListActivity projects = openFromPush(InvestmentProjectListActivity.class);
        list = rows((PullToRefreshListView) projects.findViewById(R.id.ptr_listview), 10);
        settle();
        click(projects.findViewById(R.id.rb_time_limit));
        // Terms in days and months compared as days give P1005 first and P1010, at 24个月, first the
        // other way round.
        firstRow(list, "P1005");
        click(projects.findViewById(R.id.rb_time_limit));
        firstRow(list, "P1010");
        assertEquals("24个月", text(list.getAdapter().getView(1, null, list).findViewById(R.id.tv_investment_arctic)));
        // Item 0 is the list's first data row, P1010 after the sort.
        tap(list, 0);
        assertEquals("P1010", started(InvestmentProjectDetailActivity.class).getStringExtra("investid"));
    }

    /** Waits until the first row is the debt or project (the reply to the last request has come). */
    static void firstRow(final ListView list, final String investid) throws Exception {
        waitFor("first row " + investid, new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Position 1 is the first item after the header; an empty list gives null and
                // never matches.
                Object row = list.getCount() > 1 ? list.getItemAtPosition(1) : null;
                // Both item types are checked so the same wait serves the debt list and the
                // project list.
                return row instanceof DebtTransfer ? investid.equals(((DebtTransfer) row).getInvestid())
                        : row instanceof InvestmentProject && investid.equals(((InvestmentProject) row).getInvestid());
            }
        });
    }
}
