/*
 * Robolectric job tests for recommending friends: the my-recommendations figures, sharing and
 * copying the register link, the commission detail entry, saving the QR code from the about
 * screen, and the WeChat callback activity. Tests add users and remove or restore session tokens
 * on the test server to steer its replies. They then check the shown texts, the parameters of the
 * last share, the clipboard, broadcasts and started intents. The second test shows that figures
 * stay cached between screen launches and that a default link is used when nothing has been
 * loaded.
 */
package com.dorlavo.appleinvest.info;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;

import com.dorlavo.appleinvest.JobTestSupport;
import com.dorlavo.appleinvest.R;
import com.dorlavo.appleinvest.ui.activity.AboutActivity;
import com.dorlavo.appleinvest.ui.activity.CommissionDetailActivity;
import com.dorlavo.appleinvest.ui.activity.MainActivity;
import com.dorlavo.appleinvest.ui.activity.MyRecommendActivity;
import com.dorlavo.appleinvest.ui.activity.WeChatQcodeActivity;
import com.dorlavo.appleinvest.ui.activity.WelcomeActivity;
import com.dorlavo.appleinvest.wxapi.WXEntryActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.talraro.library.customview.LoadingDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.wechat.utils.WechatHandlerActivity;

import static com.dorlavo.appleinvest.JobTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Recommend friends - my recommendations, share, QR code, the WeChat callback. */
@RunWith(RobolectricTestRunner.class)
public class RecommendJobTest extends JobTestSupport {
    @Test
    public void recommendFromMineTabShowsFiguresSharesAndCopiesTheLink() throws Exception {
        login();
        // a friend registered with the demo user's code
        JsonObject friend = new JsonObject();
        friend.addProperty("userid", "2001");
        friend.addProperty("username", "13900000000");
        friend.addProperty("phonenum", "13900000000");
        friend.addProperty("recommender", "1001");
        server.state.users.put("13900000000", friend);
        MainActivity main = launch(MainActivity.class);
        touchTab(main, 2);
        click(main.findViewById(R.id.item_my_recommend));
        final MyRecommendActivity recommend = waitForStart(MyRecommendActivity.class);
        // A non-empty level text marks the arrival of the server's reply.
        waitFor("my recommendations", () -> text(recommend.findViewById(R.id.tv_level)).length() > 0);

        // Adds up the demo user's commission amounts in fen. The screen shows the sum divided by
        // 100 with two decimals, so 12345 fen would show as 123.45元.
        double fen = 0;
        for (JsonElement e : server.state.seedList("commissionrecords")) {
            fen += "1001".equals(e.getAsJsonObject().get("userid").getAsString()) ? e.getAsJsonObject().get("amount").getAsDouble() : 0;
        }
        // The code is "D" followed by the user id, or else the phone number.
        assertEquals("我的推荐码：D1001 或 13800000000", text(recommend.findViewById(R.id.tv_recommend_no)));
        assertEquals("普通推荐人", text(recommend.findViewById(R.id.tv_level)));
        assertEquals("已推荐1人", text(recommend.findViewById(R.id.tv_person_count)));
        assertEquals(String.format("%.2f元", fen / 100), text(recommend.findViewById(R.id.tv_commission_num)));

        String link = "http://m.fundsite.example/usercenter/register?code=D1001";
        // The title's right button opens the share, and the test reads back the parameters of the
        // last share shown.
        click(recommend.titleView.rightButton);
        assertEquals(link, OnekeyShare.getLastShown().get("url"));
        assertTrue(((String) OnekeyShare.getLastShown().get("text")).endsWith(link));
        // A long press on the copy button puts the link on the clipboard.
        recommend.findViewById(R.id.btn_copy).performLongClick();
        assertEquals(link, clipboard().getPrimaryClip().getItemAt(0).getText().toString());
        click(recommend.findViewById(R.id.rl_level));
        assertEquals(CommissionDetailActivity.class.getName(),
                shadowOf(recommend).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void figuresComeFromTheCacheUntilAReplyAndTheDefaultLinkBeforeAny() throws Exception {
        login();
        // the session is refused by the server for a while: nothing was cached yet
        JsonObject user = server.state.users.get(DEMO_PHONE);
        // The token is kept so it can be put back later in this test.
        JsonElement token = user.remove("token");
        MyRecommendActivity recommend = launch(MyRecommendActivity.class);
        waitFor("refused reply", () -> !LoadingDialog.getInstance().isShowing());
        // No reply and no cache leave the level empty.
        assertEquals("", text(recommend.findViewById(R.id.tv_level)));
        click(recommend.titleView.rightButton);
        // With nothing loaded, the share falls back to a default link.
        assertEquals("http://share.example", OnekeyShare.getLastShown().get("url"));
        recommend.findViewById(R.id.btn_copy).performLongClick();
        // With no link loaded, copying puts nothing on the clipboard.
        assertFalse(clipboard().hasPrimaryClip());

        // With the token restored, one launch gets a reply whose figures are then cached.
        user.add("token", token);
        final MyRecommendActivity loaded = launch(MyRecommendActivity.class);
        waitFor("my recommendations", () -> text(loaded.findViewById(R.id.tv_level)).length() > 0);
        user.remove("token");
        // shown from the cache at once, and kept when the reply is refused
        recommend = launch(MyRecommendActivity.class);
        // The cached level shows before any reply arrives.
        assertEquals("普通推荐人", text(recommend.findViewById(R.id.tv_level)));
        waitFor("refused reply", () -> !LoadingDialog.getInstance().isShowing());
        // No friend is seeded in this test, so the cached count is 0, and the refused reply does
        // not wipe it.
        assertEquals("已推荐0人", text(recommend.findViewById(R.id.tv_person_count)));
        click(recommend.titleView.rightButton);
        assertEquals("http://m.fundsite.example/usercenter/register?code=D1001", OnekeyShare.getLastShown().get("url"));
    }

    @Test
    public void qrCodeFromAboutIsSavedToPicturesOnLongPress() throws Exception {
        MainActivity main = launch(MainActivity.class);
        touchTab(main, 3);
        click(main.findViewById(R.id.item_about));
        AboutActivity about = waitForStart(AboutActivity.class);
        click(about.findViewById(R.id.item_wechat));
        WeChatQcodeActivity qcode = waitForStart(WeChatQcodeActivity.class);
        // The long press saves the image and broadcasts a media scan for the saved file.
        qcode.findViewById(R.id.iv_qcode).performLongClick();
        Intent scan = null;
        // Keeps the last scan broadcast. If none was sent, scan stays null and the next line
        // throws.
        for (Intent sent : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
            scan = Intent.ACTION_MEDIA_SCANNER_SCAN_FILE.equals(sent.getAction()) ? sent : scan;
        }
        File saved = new File(scan.getData().getPath());
        assertEquals("wechatcode_img.jpg", saved.getName());
        assertTrue(saved.length() > 0);
    }

    @Test
    public void weChatCallbackShowsTheExtInfoOrBringsTheAppUp() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // A show-message request toasts the extra info it carries.
        launch(WXEntryActivity.class, new Intent(app, WXEntryActivity.class)
                .putExtra(WechatHandlerActivity.EXTRA_REQUEST, WechatHandlerActivity.REQUEST_SHOW_MESSAGE)
                .putExtra(WechatHandlerActivity.EXTRA_EXT_INFO, "来自微信的推荐"));
        assertEquals("来自微信的推荐", lastToast());
        // A get-message request finishes the callback and starts the welcome screen.
        WXEntryActivity entry = launch(WXEntryActivity.class, new Intent(app, WXEntryActivity.class)
                .putExtra(WechatHandlerActivity.EXTRA_REQUEST, WechatHandlerActivity.REQUEST_GET_MESSAGE));
        assertTrue(entry.isFinishing());
        assertEquals(WelcomeActivity.class.getName(),
                shadowOf(entry).getNextStartedActivity().getComponent().getClassName());
    }

    private static ClipboardManager clipboard() {
        // The application's clipboard service, read after the copy button is long-pressed.
        return (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
    }
}
