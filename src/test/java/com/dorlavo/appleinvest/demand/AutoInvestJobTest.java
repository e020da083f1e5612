/*
 * Tests automatic investing through the mine tab's row, whose right-hand text reads 未开启 or 已开启.
 * One MainActivity controller lives for the whole test. mineTabShows creates it on the first call
 * (logging in and touching tab 2) and later pauses and resumes it, so the tab asks the server
 * again. save fills the six inputs in a fixed order and taps the open/edit button, and rule reads
 * the first autoinvest entry back from the server's seed so the tests can check what was stored.
 */
package com.dorlavo.appleinvest.demand;

import android.view.View;
import android.widget.TextView;

import com.dorlavo.appleinvest.App;
import com.dorlavo.appleinvest.JobTestSupport;
import com.dorlavo.appleinvest.R;
import com.dorlavo.appleinvest.ui.activity.AutoInvestActivity;
import com.dorlavo.appleinvest.ui.activity.MainActivity;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static com.dorlavo.appleinvest.JobTestSupport.*;
import static org.junit.Assert.*;

/** Automatic investing - the mine tab shows it; set, change or close it. */
@RunWith(RobolectricTestRunner.class)
public class AutoInvestJobTest extends JobTestSupport {
    ActivityController<MainActivity> main;

    @Before
    public void setUp() throws Exception {
        // The static tab index would otherwise carry one test's tab into the next test in the same
        // JVM.
        App.tabIndex = 0;
    }

    /** Returns to the main screen (as after leaving the screen on top): the mine tab reads anew. */
    void mineTabShows(final String state) throws Exception {
        if (main == null) {
            login();
            main = Robolectric.buildActivity(MainActivity.class).setup();
            touchTab(main.get(), 2);
        } else {
            // Cleared, so the wait is for the answer the resumed tab asks for.
            ((TextView) main.get().findViewById(R.id.item_auto_invest).findViewById(R.id.tv_right)).setText("");
            // Pausing and resuming stands for leaving a screen and coming back, which makes the
            // tab reload its state.
            main.pause().resume();
        }
        waitForText(main.get().findViewById(R.id.item_auto_invest).findViewById(R.id.tv_right), state);
    }

    AutoInvestActivity openAutoInvest() throws Exception {
        click(main.get().findViewById(R.id.item_auto_invest));
        return waitForStart(AutoInvestActivity.class);
    }

    static void save(AutoInvestActivity auto, String toast, String... fields) {
        // The order is amount, min rate, max rate, min limit, max limit, keep amount; inputs past
        // the number of fields given keep their current text.
        int[] ids = {R.id.et_amount, R.id.et_min_rate, R.id.et_max_rate, R.id.et_min_limit, R.id.et_max_limit, R.id.et_keep_amount};
        for (int i = 0; i < fields.length; i++) {
            type(auto.findViewById(ids[i]), fields[i]);
        }
        click(auto.findViewById(R.id.btn_open_or_edit));
        // Null skips the check. Success toasts come only after the server answers, so callers wait
        // for them with waitForToast instead.
        if (toast != null) {
            assertEquals(toast, lastToast());
        }
    }

    static JsonObject rule() {
        return server.state.seed.getAsJsonArray("autoinvest").get(0).getAsJsonObject();
    }

    @Test
    public void switchOnFromTheMineTab() throws Exception {
        mineTabShows("未开启");
        final AutoInvestActivity auto = openAutoInvest();
        assertEquals("200", text(auto.findViewById(R.id.et_amount)));
        // Never set: the kept amount is the server's 0.
        assertEquals("0.00", text(auto.findViewById(R.id.et_keep_amount)));
        assertEquals(View.GONE, auto.findViewById(R.id.btn_close).getVisibility());
        save(auto, null, "500", "9", "11", "3", "6", "1000");
        waitForToast("开启自动投资功能成功！");
        assertTrue(auto.isFinishing());
        // 500 yuan is stored as 50000 and the kept 1000 as 100000, in hundredths.
        assertEquals(50000, rule().get("investmoney").getAsLong());
        assertEquals(100000, rule().get("saveamount").getAsLong());
        assertEquals(3, rule().get("minlimit").getAsInt());
        mineTabShows("已开启");
    }

    @Test
    public void rangesAreCheckedThenRuleChangedAndClosed() throws Exception {
        // An existing, switched-on rule for user 1001 makes the screen open in modify mode with
        // these values.
        JsonObject seeded = new JsonObject();
        seeded.addProperty("userid", "1001");
        seeded.addProperty("isauto", 1);
        seeded.addProperty("investmoney", 50000);
        seeded.addProperty("minrate", 9);
        seeded.addProperty("maxrate", 11);
        seeded.addProperty("minlimit", 3);
        seeded.addProperty("maxlimit", 6);
        seeded.addProperty("saveamount", 100000);
        server.state.seed.getAsJsonArray("autoinvest").add(seeded);
        mineTabShows("已开启");
        final AutoInvestActivity auto = openAutoInvest();
        assertEquals("500", text(auto.findViewById(R.id.et_amount)));
        // The seeded 100000 kept amount shows as 1000.00.
        assertEquals("1000.00", text(auto.findViewById(R.id.et_keep_amount)));
        assertEquals(auto.getString(R.string.modify), text(auto.findViewById(R.id.btn_open_or_edit)));
        // Each call retypes from the first field, so later fields keep earlier values. The checks
        // run as amount given, at least 200, whole number, rate floor 8, floor not above ceiling,
        // ceiling 12, then the same two checks for the term limits.
        save(auto, "请输入投资金额", "");
        save(auto, "每次投资金额不少于200元", "150");
        save(auto, "投资金额须为整数", "200.5");
        save(auto, "利率范围下限不得低于8%", "500", "7");
        save(auto, "利率范围下限不得超过上限", "500", "11", "10");
        save(auto, "利率范围上限不得超过12%", "500", "9", "13");
        save(auto, "投资期数下限不得超过上限", "500", "9", "11", "8", "6");
        save(auto, "投资期数上限不得大于12期", "500", "9", "11", "1", "13");
        // None of the refused saves reached the server, so the stored lower limit is still 3.
        assertEquals(3, rule().get("minlimit").getAsInt());

        // 12 is accepted as the upper term limit where 13 was refused; the kept amount is not
        // retyped.
        save(auto, null, "500", "9", "11", "1", "12");
        waitForToast("修改自动投资规则成功！");
        assertEquals(1, rule().get("minlimit").getAsInt());
        assertEquals(12, rule().get("maxlimit").getAsInt());

        mineTabShows("已开启");
        final AutoInvestActivity again = openAutoInvest();
        assertEquals("1", text(again.findViewById(R.id.et_min_limit)));
        click(again.findViewById(R.id.btn_close));
        waitForToast("关闭自动投资功能成功！");
        assertEquals(0, rule().get("isauto").getAsInt());
        mineTabShows("未开启");
    }
}
