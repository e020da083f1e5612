/*
 * Robolectric job tests for the information screens reached from the more tab: the activity
 * center, the help center, feedback, about, and the web view with its script bridge to native
 * screens. Each test starts a screen, drives it with clicks, touches or direct bridge calls, and
 * then checks the started intents, toasts and the test server's stored state. pull() builds a raw
 * touch sequence so that the pull-to-refresh list loads the next page or reloads from the first
 * one. read() fetches a served page so its title can be checked.
 */
package com.dorlavo.appleinvest.info;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.ListView;

import com.dorlavo.appleinvest.JobTestSupport;
import com.dorlavo.appleinvest.R;
import com.dorlavo.appleinvest.ui.activity.AboutActivity;
import com.dorlavo.appleinvest.ui.activity.ActivityCenterActviity;
import com.dorlavo.appleinvest.ui.activity.FeedbackActivity;
import com.dorlavo.appleinvest.ui.activity.HelpCenterActviity;
import com.dorlavo.appleinvest.ui.activity.LoginActivity;
import com.dorlavo.appleinvest.ui.activity.MainActivity;
import com.dorlavo.appleinvest.ui.activity.MyRecommendActivity;
import com.dorlavo.appleinvest.ui.activity.WebviewActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.talraro.library.customview.LoadingDialog;
import com.talraro.library.customview.androidpulltorefresh.PullToRefreshListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.net.URL;
import java.util.Scanner;

import static com.dorlavo.appleinvest.JobTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Info screens - activity center, help center, feedback, about, the web pages they open. */
@RunWith(RobolectricTestRunner.class)
public class InfoScreensJobTest extends JobTestSupport {
    @Test
    public void activityCenterFromMoreTabOpensTheActivityPage() throws Exception {
        MainActivity main = launch(MainActivity.class);
        // Tab index 3 is the one that holds the more items used here.
        touchTab(main, 3);
        click(main.findViewById(R.id.item_activity_center));
        final ListView list = listOf(waitForStart(ActivityCenterActviity.class), R.id.lv_activity);
        // Row 0 is a header, so a full first page of ten activities gives eleven adapter rows.
        waitFor("activities", () -> list.getAdapter().getCount() == 1 + 10);
        // row 0 is the list's header: the first activity is row 1
        shadowOf(list).performItemClick(1);
        WebviewActivity web = waitForStart(WebviewActivity.class);
        assertEquals("新手专享加息", text(web.titleView.findViewById(R.id.tv_title)));
        String url = shadowOf((WebView) web.findViewById(R.id.webview)).getLastLoadedUrl();
        // The opened URL is the activity's page with h=1 appended.
        assertEquals(server.root() + "files/activity-1.html?h=1", url);
        assertTrue(read(url).contains("<title>新手专享加息</title>"));
    }

    @Test
    public void activityCenterLoadsMorePagesUntilAShortOne() throws Exception {
        final PullToRefreshListView ptr = (PullToRefreshListView) launch(ActivityCenterActviity.class).findViewById(R.id.lv_activity);
        final ListView list = ptr.getRefreshableView();
        waitFor("page 1", () -> list.getAdapter().getCount() == 1 + 10);
        settle();
        // Pulling up at the end of the list asks for the next page.
        pull(ptr, list, false);
        JsonArray all = server.state.seedList("activities");
        // After the second page the list holds the header plus every seeded activity, so the
        // second page brought all the rest.
        waitFor("page 2 appended", () -> list.getAdapter().getCount() == 1 + all.size());
        // Because of the header, adapter position all.size() is the last activity, which must be
        // the last one seeded.
        assertEquals(all.get(all.size() - 1).getAsJsonObject().get("title").getAsString(),
                ((com.dorlavo.appleinvest.model.bean.response.ActivityCenter) list.getItemAtPosition(all.size())).getTitle());
        // a short page was the last: scrolled to the end, the list comes to rest with the notice
        list.setSelection(list.getCount() - 1);
        waitFor("end", () -> list.getLastVisiblePosition() == list.getCount() - 1);
        // The idle scroll state is passed in by hand, because that is when the list checks whether
        // it has reached the end.
        ptr.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        assertEquals("没有更多数据了", lastToast());
        // pulling down starts again from page 1
        waitFor("top", () -> {
            // Scrolls up 300 px a try until the first row is visible and not cut off, so the next
            // pull starts from the very top.
            list.scrollListBy(-300);
            return list.getFirstVisiblePosition() <= 1 && list.getChildAt(0).getTop() >= 0;
        });
        pull(ptr, list, true);
        // A count back at header plus ten shows that the refresh replaced the list instead of
        // appending to it.
        waitFor("page 1 again", () -> list.getAdapter().getCount() == 1 + 10);
    }

    @Test
    public void helpCenterFromMoreTabOpensTheHelpPage() throws Exception {
        MainActivity main = launch(MainActivity.class);
        touchTab(main, 3);
        click(main.findViewById(R.id.item_help_center));
        final ListView list = listOf(waitForStart(HelpCenterActviity.class), R.id.ptr_list_view_theme);
        // One header row plus three topics.
        waitFor("help topics", () -> list.getAdapter().getCount() == 1 + 3);
        // Position 2 is the second topic, since position 0 is the header.
        shadowOf(list).performItemClick(2);
        WebviewActivity web = waitForStart(WebviewActivity.class);
        assertEquals("如何充值和提现", text(web.titleView.findViewById(R.id.tv_title)));
        String url = shadowOf((WebView) web.findViewById(R.id.webview)).getLastLoadedUrl();
        // The help URL carries the topic id as well as h=1.
        assertEquals(server.root() + "files/help-2.html?id=2&h=1", url);
        assertTrue(read(url).contains("<title>如何充值和提现</title>"));
    }

    @Test
    public void webPageLinksOpenTheAppScreensAsTheLoginAllows() throws Exception {
        Intent page = new Intent(RuntimeEnvironment.getApplication(), WebviewActivity.class)
                .putExtra("title", "邀请好友").putExtra("url", server.root() + "files/activity-3.html");
        WebviewActivity web = launch(WebviewActivity.class, page);
        // The bridge is taken by the name "native" it was added under and called directly, as a
        // page script would call it.
        WebviewActivity.JsObject js = (WebviewActivity.JsObject) shadowOf((WebView) web.findViewById(R.id.webview)).getJavascriptInterface("native");
        js.jumpToActivity("recommend");
        Intent next = shadowOf(web).getNextStartedActivity();
        // While logged out, the recommend link goes to login, with 9 telling login which screen to
        // open next, and the web screen finishes.
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(9, next.getIntExtra("goToNext", 0));
        assertTrue(web.isFinishing());

        login();
        // Drains the queue of started activities, so the next check sees only starts that happen
        // after the relaunch.
        while (shadowOf(web).getNextStartedActivity() != null) {
            // what the login screen opened
        }
        web = launch(WebviewActivity.class, page);
        js = (WebviewActivity.JsObject) shadowOf((WebView) web.findViewById(R.id.webview)).getJavascriptInterface("native");
        js.jumpToActivity("recommend");
        assertEquals(MyRecommendActivity.class.getName(), shadowOf(web).getNextStartedActivity().getComponent().getClassName());
        // A register link while logged in only shows a toast and starts nothing.
        js.jumpToActivity("register");
        assertEquals("您已经登录！", lastToast());
        assertNull(shadowOf(web).getNextStartedActivity());
    }

    @Test
    public void feedbackFromMoreTabAfterLoginReachesTheServer() throws Exception {
        MainActivity main = launch(MainActivity.class);
        touchTab(main, 3);
        // Feedback needs a login, so the item first opens the login screen, and feedback opens
        // after a successful login.
        click(main.findViewById(R.id.item_feedback));
        LoginActivity login = waitForStart(LoginActivity.class);
        type(login.findViewById(R.id.et_user_name), DEMO_PHONE);
        type(login.findViewById(R.id.et_password), DEMO_PASSWORD);
        click(login.findViewById(R.id.btn_login));
        final FeedbackActivity feedback = waitForStart(FeedbackActivity.class);
        // The text is padded with spaces so the stored content below shows it was trimmed.
        type(feedback.findViewById(R.id.et_feedback), "  希望增加更多活期产品 ");
        click(feedback.findViewById(R.id.btn_ok));
        waitFor("feedback sent", feedback::isFinishing);
        assertEquals("非常感谢您的反馈！", lastToast());
        JsonObject sent = server.state.seedList("feedbacks").get(0).getAsJsonObject();
        // 1001 is the demo user's id.
        assertEquals("1001", sent.get("userid").getAsString());
        assertEquals("希望增加更多活期产品", sent.get("content").getAsString());
    }

    @Test
    public void feedbackRefusesEmptyTextAndKeepsTheScreenWhenNotTaken() throws Exception {
        login();
        final FeedbackActivity feedback = launch(FeedbackActivity.class);
        click(feedback.findViewById(R.id.btn_ok));
        assertEquals("请填写反馈内容", lastToast());
        // Text made only of spaces leaves the button disabled.
        type(feedback.findViewById(R.id.et_feedback), "   ");
        assertFalse(feedback.findViewById(R.id.btn_ok).isEnabled());
        type(feedback.findViewById(R.id.et_feedback), "收益到账太慢");
        assertTrue(feedback.findViewById(R.id.btn_ok).isEnabled());
        assertEquals(0, server.state.seedList("feedbacks").size());

        // the session has ended on the server: the feedback is not taken
        JsonElement token = server.state.users.get(DEMO_PHONE).remove("token");
        assertNotNull(token);
        click(feedback.findViewById(R.id.btn_ok));
        // The loading dialog closing marks the arrival of the refused reply.
        waitFor("reply", () -> !LoadingDialog.getInstance().isShowing());
        assertEquals("反馈失败，请稍后再试", lastToast());
        assertFalse(feedback.isFinishing());
        assertEquals(0, server.state.seedList("feedbacks").size());
    }

    @Test
    public void aboutFromMoreTabShowsTheVersionAndContacts() throws Exception {
        MainActivity main = launch(MainActivity.class);
        touchTab(main, 3);
        click(main.findViewById(R.id.item_about));
        AboutActivity about = waitForStart(AboutActivity.class);
        assertEquals("AppleInvest\n4.2", text(about.findViewById(R.id.tv_app_info)));
        assertEquals("4.2", text(about.findViewById(R.id.item_version).findViewById(R.id.tv_right)));
        click(about.findViewById(R.id.item_tel));
        // The phone item opens the dialer with ACTION_DIAL and does not place a call.
        Intent dial = shadowOf(about).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-000-0000", dial.getDataString());
        click(about.findViewById(R.id.item_weibo));
        assertEquals(Intent.ACTION_VIEW, shadowOf(about).getNextStartedActivity().getAction());
    }

    /** A finger pulls the list down at its start, or up at its end, and lets go. */
    private static void pull(PullToRefreshListView ptr, ListView list, boolean down) throws Exception {
        // A pull up only counts at the list's end, so the list scrolls there first.
        if (!down) {
            list.setSelection(list.getCount() - 1);
            waitFor("end", () -> list.getLastVisiblePosition() == list.getCount() - 1);
        }
        // All events share one down time so they form a single gesture.
        long t = SystemClock.uptimeMillis();
        float x = ptr.getWidth() / 2f;
        // The finger starts 10 px inside the edge it pulls from.
        float y = down ? 10 : ptr.getHeight() - 10;
        float step = down ? 40 : -40;
        ptr.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // Ten moves of 40 px each carry the finger 400 px.
        for (int i = 1; i <= 10; i++) {
            ptr.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, y + i * step, 0));
        }
        // The finger lifts where the last move left it, 200 ms after going down.
        ptr.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, x, y + 10 * step, 0));
    }

    private static String read(String url) throws Exception {
        // Try-with-resources closes the stream. An empty body makes next() throw
        // NoSuchElementException.
        try (InputStream in = new URL(url).openStream()) {
            return new Scanner(in, "UTF-8").useDelimiter("\\A").next();
        }
    }
}
