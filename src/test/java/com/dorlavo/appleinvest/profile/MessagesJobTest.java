/*
 * Drives the messages feature through Robolectric against the test server, whose seeded state the
 * tests read back to confirm what the app reported. One test opens the message center from the
 * mine tab, opens the newest unread message, checks that the server recorded it as read, then
 * refreshes and pages the list to its end. The other test delivers push payloads and checks which
 * activity each resulting notification targets, depending on the payload and on whether the main
 * screen is open. Helpers from JobTestSupport and ProfileSteps do the waiting and UI stepping.
 */
package com.dorlavo.appleinvest.profile;

import android.app.Notification;
import android.app.PendingIntent;
import android.view.View;

import com.dorlavo.appleinvest.JobTestSupport;
import com.dorlavo.appleinvest.R;
import com.dorlavo.appleinvest.ui.activity.MainActivity;
import com.dorlavo.appleinvest.ui.activity.MessageCenterActivity;
import com.dorlavo.appleinvest.ui.activity.MessageDetailActivity;
import com.dorlavo.appleinvest.ui.activity.WelcomeActivity;
import com.google.gson.JsonObject;
import com.talraro.library.customview.androidpulltorefresh.PullToRefreshListView;
import com.talraro.library.tools.ActivityStack;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.dorlavo.appleinvest.JobTestSupport.*;
import static com.dorlavo.appleinvest.profile.ProfileSteps.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Messages - list, detail and its read state; a push notification opens its screen. */
@RunWith(RobolectricTestRunner.class)
public class MessagesJobTest extends JobTestSupport {
    /**
     * Finds a seeded message on the server by its msgid, so a test can see server-side changes the
     * app made; returns null when no entry has that id.
     */
    static JsonObject message(int msgid) {
        for (com.google.gson.JsonElement e : server.state.seedList("messages")) {
            if (e.getAsJsonObject().get("msgid").getAsInt() == msgid) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    @Test
    public void readingAMessageMarksItRead() throws Exception {
        MainActivity main = mineTab();
        touchTab(main, 3);
        click(main.findViewById(R.id.item_notification_center));
        MessageCenterActivity center = waitForStart(MessageCenterActivity.class);
        final PullToRefreshListView list = (PullToRefreshListView) center.findViewById(R.id.lv_notification_center);
        waitForRows(list, 10);
        View first = row(list, 1);
        assertEquals("系统通知11", text(first.findViewById(R.id.tv_title)));
        assertEquals(View.VISIBLE, first.findViewById(R.id.tv_new).getVisibility());

        // Clicks through the inner ListView at position 1, the same index that row() read, so the
        // click lands on the row just checked.
        list.getRefreshableView().performItemClick(first, 1, 0);
        final MessageDetailActivity detail = waitForStart(MessageDetailActivity.class);
        waitForText(detail.findViewById(R.id.tv_notice_title), "系统通知11");
        assertTrue(text(detail.findViewById(R.id.tv_notice_detail)).contains("第11条"));
        // Opening the detail screen must have reported the read to the server: the seeded message
        // 111 now has isread 1.
        assertEquals(1, message(111).get("isread").getAsInt());
        // pulled down, the list shows it read
        swipeDown(list);
        waitForRows(list, 10);
        // This passes only if the refresh fetched the list again and picked up the changed isread.
        assertEquals(View.INVISIBLE, row(list, 1).findViewById(R.id.tv_new).getVisibility());

        // the second page holds the oldest message; then the end of the list
        swipeUpAtEnd(list);
        // Ten rows become eleven: pages hold ten, and the second page holds the single remaining
        // message.
        waitForRows(list, 11);
        swipeUp(list);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.no_more_data), lastToast());
    }

    /**
     * Returns the class name of the component saved in the notification's PendingIntent, taken
     * through its Robolectric shadow, so it names the screen a tap would open.
     */
    static String target(Notification notification) {
        PendingIntent intent = notification.contentIntent;
        return shadowOf(intent).getSavedIntent().getComponent().getClassName();
    }

    @Test
    public void pushShowsNotificationThatOpensItsScreen() throws Exception {
        login();
        // The custom content is JSON naming the activity to open by its full class name.
        Notification n = deliver("{\"activityName\":\"" + MessageCenterActivity.class.getName() + "\"}");
        assertEquals("苹果投资", n.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("您有一条新消息", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals(MessageCenterActivity.class.getName(), target(n));
        // Sending the content intent checks that the activity really starts, not only that it is
        // named.
        n.contentIntent.send();
        assertNotNull(waitForStart(MessageCenterActivity.class));

        // no screen named, an unknown one, or broken custom content: the main screen when it is
        // open, else the start of the app
        ActivityStack.getInstance().finishAll();
        // After finishAll empties the ActivityStack, no main screen is open, so a push with no
        // content falls back to WelcomeActivity.
        assertEquals(WelcomeActivity.class.getName(), target(deliver(null)));
        // With the main screen open again, each of the following fallbacks must target
        // MainActivity.
        launch(MainActivity.class);
        assertEquals(MainActivity.class.getName(), target(deliver("{\"activityName\":\"com.dorlavo.appleinvest.ui.activity.NoSuchActivity\"}")));
        // This is valid JSON but has no activityName, unlike the plain-text case below, which
        // cannot be parsed.
        assertEquals(MainActivity.class.getName(), target(deliver("{\"title\":1}")));
        assertEquals(MainActivity.class.getName(), target(deliver("not json")));
    }
}
