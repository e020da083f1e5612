/*
 * Robolectric tests that drive the investment project detail screen and the income forecast screen
 * against the seeded server state in JobTestSupport. The detail screen is reached two ways:
 * through the home tab's recommended project, or directly through detail() with investid and flag
 * extras. Each test first waits for the server's figures to appear, then checks the labels and
 * button state for projects that are open, not yet on sale, sold out, transferred or unknown. The
 * first test drags the content view to switch between the figures page and the introduction page,
 * then opens the forecast from the calculator button. The forecast checks simple interest on the
 * typed amount and turns down amounts that are empty or below the threshold.
 */
package com.dorlavo.appleinvest.main;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.dorlavo.appleinvest.App;
import com.dorlavo.appleinvest.JobTestSupport;
import com.dorlavo.appleinvest.R;
import com.dorlavo.appleinvest.ui.activity.IncomeForecastActivity;
import com.dorlavo.appleinvest.ui.activity.InvestmentProjectDetailActivity;
import com.dorlavo.appleinvest.ui.activity.LoginActivity;
import com.dorlavo.appleinvest.ui.activity.MainActivity;
import com.talraro.library.customview.TitleView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.concurrent.Callable;

import static com.dorlavo.appleinvest.JobTestSupport.*;
import static com.dorlavo.appleinvest.main.MainJobViews.drag;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The project detail - its figures, countdowns, the two pages, refresh; the income forecast. */
@RunWith(RobolectricTestRunner.class)
public class ProjectDetailJobTest extends JobTestSupport {
    @Before
    public void setUp() throws Exception {
        // App.tabIndex is a static field, so each test sets it to 0 before it launches
        // MainActivity, whose home fragment the first test looks up.
        App.tabIndex = 0;
    }

    /**
     * Opens the detail screen directly, without the home tab; in these tests project ids use flag
     * 3 and the transferred debt D3006 uses flag 1.
     */
    static InvestmentProjectDetailActivity detail(String investid, int flag) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), InvestmentProjectDetailActivity.class);
        return launch(InvestmentProjectDetailActivity.class, intent.putExtra("investid", investid).putExtra("flag", flag));
    }

    /**
     * The title text sits inside the TitleView's own tv_title child, so the lookup goes through
     * the TitleView first.
     */
    static String title(InvestmentProjectDetailActivity detail) {
        return text(((TitleView) detail.findViewById(R.id.title)).findViewById(R.id.tv_title));
    }

    @Test
    public void recommendedProjectShowsItsDetailPagesAndForecastsIncome() throws Exception {
        MainActivity main = launch(MainActivity.class);
        // The home fragment is found by its tag, which is the home_title string, and the
        // recommended project card is taken from its view.
        View project = main.getSupportFragmentManager().findFragmentByTag(main.getString(R.string.home_title))
                .getView().findViewById(R.id.main_home_investment_project_info);
        // Waiting for the progress label makes sure the home data has loaded before the click; 60%
        // fits a total of 100000 with 40000 left.
        waitForText(project.findViewById(R.id.product_start_status), "投资进度 60%");
        click(project);
        final InvestmentProjectDetailActivity detail = waitForStart(InvestmentProjectDetailActivity.class);
        // The remaining-amount label is the signal that the detail figures have arrived, so the
        // assertions that follow can read them at once.
        waitForText(detail.findViewById(R.id.tv_left_money), "剩余可投：40000.00元");
        assertEquals("苹果稳盈-1001", title(detail));
        assertEquals("100000.00", text(detail.findViewById(R.id.tv_total_money)));
        assertEquals("已完成60%", text(detail.findViewById(R.id.tv_progress)));
        assertEquals("12", text(detail.findViewById(R.id.tv_income_percent)));
        assertEquals("6", text(detail.findViewById(R.id.tv_month_limit)));
        assertEquals("投资期限(月)", text(detail.findViewById(R.id.tv_unit)));
        assertEquals("按月付息，到期还本", text(detail.findViewById(R.id.tv_tab1_right)));
        assertEquals("100.00元", text(detail.findViewById(R.id.tv_tab2_right)));
        assertEquals("剩余时间：", text(detail.findViewById(R.id.tv_tab3_left)));
        // The countdown keeps ticking, so only the days-and-hours prefix is compared; minutes and
        // seconds change between reads.
        waitFor("time left", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return text(detail.findViewById(R.id.tv_tab3_right)).startsWith("9天23时");
            }
        });
        assertTrue(detail.findViewById(R.id.btn_invest).isEnabled());
        WebView introduction = (WebView) detail.findViewById(R.id.wv_product_introduction);
        // Only the suffix of the loaded URL is compared, because the host part comes from the test
        // server's root.
        assertTrue(shadowOf(introduction).getLastLoadedUrl().endsWith("/files/intro-P1001.html"));

        // Pushed up, the introduction page takes the place of the figures; pulled down, back again.
        final View pages = detail.findViewById(R.id.svc_content);
        // Dragging from 80% down to 10% of the height is an upward push; ivArrowUp going GONE
        // marks the introduction page.
        drag(pages, pages.getHeight() * 0.8f, pages.getHeight() * 0.1f);
        waitFor("introduction page", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return detail.findViewById(R.id.ivArrowUp).getVisibility() == View.GONE;
            }
        });
        // The reverse drag, from 10% to 80%, brings the figures page back, and ivArrowUp becomes
        // visible again.
        drag(pages, pages.getHeight() * 0.1f, pages.getHeight() * 0.8f);
        waitFor("figures page", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return detail.findViewById(R.id.ivArrowUp).getVisibility() == View.VISIBLE;
            }
        });

        // The forecast opens with the project's name and a default amount of 100.00, which gives
        // 100 × 12% × 6/12 = 6.00.
        click(detail.findViewById(R.id.ib_calculator));
        IncomeForecastActivity forecast = waitForStart(IncomeForecastActivity.class);
        assertEquals("苹果稳盈-1001", text(forecast.findViewById(R.id.tv_name)));
        assertEquals("100.00", text(forecast.findViewById(R.id.et_amount)));
        assertEquals("6.00", text(forecast.findViewById(R.id.tv_result)));
        type(forecast.findViewById(R.id.et_amount), "25000");
        // Traced: 25000 × 0.12 × 6 / 12 = 1500, shown with two decimals.
        click(forecast.findViewById(R.id.btn_forecast));
        // 25000 yuan at 12% a year for 6 months.
        assertEquals("1500.00", text(forecast.findViewById(R.id.tv_result)));
    }

    @Test
    public void detailFollowsRefreshStartSaleAndTransferredDebt() throws Exception {
        // The seeded list's first entry is P1001; the test changes that same object below so that
        // the next request returns the new figure.
        final InvestmentProjectDetailActivity open = detail("P1001", 3);
        waitForText(open.findViewById(R.id.tv_left_money), "剩余可投：40000.00元");
        // Others invested meanwhile: pulled down, the figures are asked for again.
        server.state.seedList("projects").get(0).getAsJsonObject().addProperty("left", 1000000);
        View pages = open.findViewById(R.id.svc_content);
        // Dragging downward from 10% to 90% refreshes the screen. The seeded left value 1000000
        // shows as 10000.00, so the screen shows the stored value divided by 100, and progress
        // becomes (100000 − 10000) / 100000 = 90%.
        drag(pages, pages.getHeight() * 0.1f, pages.getHeight() * 0.9f);
        waitForText(open.findViewById(R.id.tv_left_money), "剩余可投：10000.00元");
        assertEquals("已完成90%", text(open.findViewById(R.id.tv_progress)));
        // Not logged in: investing asks for the login first.
        click(open.findViewById(R.id.btn_invest));
        // With no login() call in this test, the invest button sends the user to LoginActivity and
        // not to an investment.
        assertNotNull(started(LoginActivity.class));

        // Not started: the start time, and a countdown to it that opens the sale.
        InvestmentProjectDetailActivity soon = detail("P1002", 3);
        // For P1002 the third row shows the start time rather than a countdown, and the invest
        // button stays disabled.
        waitForText(soon.findViewById(R.id.tv_tab3_right), "2024-06-01 10:00");
        assertEquals("开始时间：", text(soon.findViewById(R.id.tv_tab3_left)));
        assertFalse(soon.findViewById(R.id.btn_invest).isEnabled());
        // Moving the main looper's clock forward ten minutes runs the scheduled countdown past the
        // seeded start, so the label switches to remaining time and the button becomes enabled
        // without a reload.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(10));
        assertEquals("剩余时间：", text(soon.findViewById(R.id.tv_tab3_left)));
        assertTrue(soon.findViewById(R.id.btn_invest).isEnabled());

        // P1005 is seeded as fully sold, so the button's text is replaced by the sold-out label
        // and the button is disabled.
        InvestmentProjectDetailActivity full = detail("P1005", 3);
        waitForText(full.findViewById(R.id.btn_invest), "已售馨");
        assertFalse(full.findViewById(R.id.btn_invest).isEnabled());

        // A debt already bought by someone else.
        InvestmentProjectDetailActivity debt = detail("D3006", 1);
        // With flag 1 the same screen relabels its fields for a debt: the price title, remaining
        // periods as the unit, the transfer price in tv_total_money and another amount in the
        // first tab row.
        waitForText(debt.findViewById(R.id.btn_invest), "已转让");
        assertFalse(debt.findViewById(R.id.btn_invest).isEnabled());
        assertEquals("转让价格 (元)", text(debt.findViewById(R.id.tv_price_title)));
        assertEquals("剩余期数", text(debt.findViewById(R.id.tv_unit)));
        assertEquals("2500.00", text(debt.findViewById(R.id.tv_total_money)));
        assertEquals("2580.00元", text(debt.findViewById(R.id.tv_tab1_right)));

        // A project the server does not know: its message, and the screen closes.
        final InvestmentProjectDetailActivity gone = detail("P9999", 3);
        // For an unknown id the screen closes itself, so the test waits for isFinishing first and
        // only then reads the server's message from the last toast.
        waitFor("refusal", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return gone.isFinishing();
            }
        });
        assertEquals("项目不存在", lastToast());
    }

    @Test
    public void forecastRefusesAnAmountBelowTheMinimumAndCountsDays() throws Exception {
        // The forecast is opened directly with its extras: an annual rate of 9.8, a duration of
        // "30" passed as a string, a unit of days and a minimum of 10000.0.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), IncomeForecastActivity.class)
                .putExtra("investname", "苹果季享-1003").putExtra("income", 9.8).putExtra("duration", "30")
                .putExtra("unit", "天").putExtra("threshold", 10000.0);
        IncomeForecastActivity forecast = launch(IncomeForecastActivity.class, intent);
        TextView result = (TextView) forecast.findViewById(R.id.tv_result);
        type(forecast.findViewById(R.id.et_amount), "10000");
        // Traced: 10000 × 0.098 × 30 / 365 = 80.547…, which rounds to 80.55.
        click(forecast.findViewById(R.id.btn_forecast));
        // 10000 yuan at 9.8% a year for 30 of 365 days.
        assertEquals("80.55", text(result));
        // 50 is below the 10000 threshold, so a toast refuses it and the earlier result of 80.55
        // stays on screen.
        type(forecast.findViewById(R.id.et_amount), "50");
        click(forecast.findViewById(R.id.btn_forecast));
        assertEquals("投资金额不能低于起投金额", lastToast());
        assertEquals("80.55", text(result));
        // Empty input gets its own message, different from the threshold one.
        type(forecast.findViewById(R.id.et_amount), "");
        click(forecast.findViewById(R.id.btn_forecast));
        assertEquals("请输入金额", lastToast());
    }
}
