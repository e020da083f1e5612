/*
 * Drives the VIP purchase flows through the app's screens against the test API server, then checks
 * both the screens and the server's records. Amounts on the server are in hundredths of a yuan:
 * 12000 is the 120 yuan coupon and 50000 the 500 yuan fee. Expiry dates are in seconds, so YEAR is
 * 365 × 86400 and the shown date is built from expireddate × 1000. Both tests share member() and
 * pay(); pay() needs a join screen that has already been launched.
 */
package com.dorlavo.appleinvest.demand;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.widget.Gallery;
import android.widget.RadioGroup;

import com.dorlavo.appleinvest.JobTestSupport;
import com.dorlavo.appleinvest.R;
import com.dorlavo.appleinvest.model.bean.response.VIPService;
import com.dorlavo.appleinvest.ui.activity.MainActivity;
import com.dorlavo.appleinvest.ui.activity.MyVIPActivity;
import com.dorlavo.appleinvest.ui.activity.RechargeActivity;
import com.dorlavo.appleinvest.ui.activity.UseRedPacketActivity;
import com.dorlavo.appleinvest.ui.activity.VIPJoinInActivity;
import com.dorlavo.appleinvest.ui.activity.VIPOnlyServiceChooseActivity;
import com.dorlavo.appleinvest.ui.activity.VIPServiceActivity;
import com.dorlavo.appleinvest.ui.activity.VIPServiceChooseActivity;
import com.dorlavo.appleinvest.ui.fragment.LeftMenuFragment;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.talraro.library.tools.DateFormatUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;

import static com.dorlavo.appleinvest.JobTestSupport.*;
import static com.dorlavo.appleinvest.demand.DemandJobTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** VIP - choose a service, join (with a coupon) or renew with the trade password, my VIP. */
@RunWith(RobolectricTestRunner.class)
public class VipJobTest extends JobTestSupport {
    /**
     * One year in seconds, the unit of the server's expireddate; a renewal must move the expiry by
     * exactly this much.
     */
    static final long YEAR = 365 * 86400L;

    /**
     * The first VIP membership record on the server, or null while the array is empty: the loop
     * returns on its first element, so null means the user never joined.
     */
    static JsonObject member() {
        for (JsonElement e : server.state.seed.getAsJsonArray("vipmembers")) {
            return e.getAsJsonObject();
        }
        return null;
    }

    /**
     * The join screen's OK button stays disabled until the charge reply arrives, so a click made
     * earlier would do nothing. Once it is enabled, the click opens the password dialog that
     * confirmPassword fills and confirms. Calling this again on the same screen, as after a wrong
     * password, repeats the whole round.
     */
    static void pay(Activity join, String password) throws Exception {
        waitFor("charge", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return join.findViewById(R.id.btn_ok).isEnabled();
            }
        });
        click(join.findViewById(R.id.btn_ok));
        confirmPassword(R.id.et_password, password);
    }

    @Test
    public void joinVipFromTheDrawerWithACoupon() throws Exception {
        // A 120 yuan red packet the user holds, which may pay for VIP.
        JsonObject coupon = new JsonObject();
        // The coupon is added to the seed as this very JsonObject, so when the server marks it
        // used, the change is visible through coupon at the end of the test.
        coupon.addProperty("userid", "1001");
        coupon.addProperty("couponnum", "V1");
        coupon.addProperty("amount", 12000);
        coupon.addProperty("validdate", 4102444800L);
        coupon.addProperty("used", 0);
        server.state.seed.getAsJsonArray("mycoupons").add(coupon);
        // usable for VIP from a 200 yuan payment, which the 500 yuan fee is
        server.state.seed.getAsJsonObject("couponrules").add("V1", JsonParser.parseString("{\"conditions\":[1],\"minmoney\":20000}"));
        login();
        MainActivity main = launch(MainActivity.class);
        ((DrawerLayout) main.findViewById(R.id.drawerLayout)).openDrawer(Gravity.LEFT);
        shadowOf(Looper.getMainLooper()).idle();
        LeftMenuFragment menu = (LeftMenuFragment) main.getSupportFragmentManager().findFragmentByTag("LEFT");
        // Position 3 of the drawer's account-settings list is the entry that opens the VIP
        // introduction screen.
        click(menu.rvAccountSetting.findViewHolderForAdapterPosition(3).itemView);
        VIPServiceActivity vip = waitForStart(VIPServiceActivity.class);
        click(vip.findViewById(R.id.btn_join_in));
        VIPServiceChooseActivity choose = waitForStart(VIPServiceChooseActivity.class);
        final RecyclerView services = choose.rvServices;
        // The service list comes from the server. The check idles the looper itself and also waits
        // for row 1 to be bound, since findViewHolderForAdapterPosition gives null for a row not
        // yet laid out.
        waitFor("services", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                shadowOf(Looper.getMainLooper()).idle();
                return services.getAdapter().getItemCount() == 3 && services.findViewHolderForAdapterPosition(1) != null;
            }
        });
        assertEquals("优先加入特惠项目 30", text(services.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_order_name)));
        click(services.findViewHolderForAdapterPosition(1).itemView);
        VIPJoinInActivity join = waitForStart(VIPJoinInActivity.class);
        // This text means the charge reply has arrived: 500.00 yuan, with no coupon applied yet.
        waitForText(join.findViewById(R.id.tv_real_pay_amount), "实际支付：500.00元");
        assertEquals("选择是否使用优惠券", text(join.findViewById(R.id.tv_center)));
        click(join.findViewById(R.id.rl_red_packet));
        UseRedPacketActivity coupons = waitForStart(UseRedPacketActivity.class);
        final RadioGroup options = (RadioGroup) coupons.findViewById(R.id.rg_redpackets);
        waitFor("coupons", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return options.getChildCount() == 2;
            }
        });
        options.check(0);
        // The coupon screen returns its choice as a result, and handing it straight to the join
        // screen lowers the amount due by the coupon: 500 − 120 = 380 yuan.
        shadowOf(join).receiveResult(coupons.getIntent(), shadowOf(coupons).getResultCode(), shadowOf(coupons).getResultIntent());
        assertEquals("实际支付：380.00元", text(join.findViewById(R.id.tv_real_pay_amount)));
        pay(join, DEMO_TRADE_PASSWORD);
        MyVIPActivity mine = waitForStart(MyVIPActivity.class);
        assertEquals("恭喜您成为VIP！", lastToast());
        // The balance drops by 38000, the 380 yuan actually paid rather than the full 500 yuan
        // fee.
        assertEquals(10000000 - 38000, balance());
        assertEquals(1, coupon.get("used").getAsInt());
        assertEquals(1, server.state.users.get(DEMO_PHONE).get("isvip").getAsInt());
        waitForText(mine.findViewById(R.id.tv_vip_name), "优先加入特惠项目");
        assertEquals("31", text(mine.findViewById(R.id.tv_vip_no)));
        assertEquals(DateFormatUtils.formatMillis(member().get("expireddate").getAsLong() * 1000L, DateFormatUtils.dateFormat),
                text(mine.findViewById(R.id.tv_expireddate)));
    }

    @Test
    public void lowBalanceGoesToRechargeWrongPasswordIsRefusedAndRenewalAddsAYear() throws Exception {
        login();
        // The cover-flow chooser (opened by a push that names it): only a tap on the selected service joins.
        VIPOnlyServiceChooseActivity only = openFromPush(VIPOnlyServiceChooseActivity.class);
        Gallery gallery = (Gallery) only.findViewById(R.id.gy_services);
        shadowOf(Looper.getMainLooper()).idle();
        int selected = gallery.getSelectedItemPosition();
        // Drains the queue of activities started by login, so the assertNull after the next click
        // sees only what that click started.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // the screens started before (login's)
        }
        // A tap on a neighbouring, unselected item must start nothing; only a tap on the selected
        // one opens the join screen.
        gallery.performItemClick(null, selected + 1, selected + 1);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        gallery.performItemClick(gallery.getSelectedView(), selected, selected);
        assertNotNull(waitForStart(VIPJoinInActivity.class));

        // 40000 is 400 yuan, less than the 500 yuan fee, so OK leads to recharge instead of
        // payment.
        server.state.users.get(DEMO_PHONE).addProperty("moneyavailable", 40000);
        VIPService service = new VIPService();
        service.setServiceid("S1");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VIPJoinInActivity.class).putExtra("service", service);
        // Until the charge has come (here it never comes: the request fails) payment can't start.
        System.setProperty("appleinvest.api.base", server.root() + "files/");
        VIPJoinInActivity join = launch(VIPJoinInActivity.class, intent);
        settle();
        assertFalse(join.findViewById(R.id.btn_ok).isEnabled());
        System.setProperty("appleinvest.api.base", server.baseUrl());
        join = launch(VIPJoinInActivity.class, intent);
        waitForText(join.findViewById(R.id.tv_balance), "账户余额：400.00元");
        assertEquals("无优惠券可使用", text(join.findViewById(R.id.tv_center)));
        click(join.findViewById(R.id.btn_ok));
        assertNotNull(waitForStart(RechargeActivity.class));

        server.state.users.get(DEMO_PHONE).addProperty("moneyavailable", 10000000);
        join = launch(VIPJoinInActivity.class, intent);
        // A wrong trade password is refused with an error toast and creates no membership. The
        // same screen is then paid again with the right one.
        pay(join, "654321");
        waitForToast("交易密码错误");
        assertNull(member());
        pay(join, DEMO_TRADE_PASSWORD);
        MyVIPActivity mine = waitForStart(MyVIPActivity.class);
        // The expiry set by joining, kept so the renewal can be measured against it.
        long expiry = member().get("expireddate").getAsLong();

        click(mine.findViewById(R.id.btn_extend));
        VIPJoinInActivity renew = waitForStart(VIPJoinInActivity.class);
        assertEquals("续费", text(renew.titleView.findViewById(R.id.tv_title)));
        pay(renew, DEMO_TRADE_PASSWORD);
        waitForToast("恭喜您，VIP续费成功！");
        assertEquals(expiry + YEAR, member().get("expireddate").getAsLong());
        // Two 500 yuan payments, for joining and for renewing, both without a coupon. The refused
        // attempt and the recharge detour charged nothing.
        assertEquals(10000000 - 2 * 50000, balance());
    }
}
