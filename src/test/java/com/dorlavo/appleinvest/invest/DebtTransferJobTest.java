/*
 * Exercises the debt-transfer flows end to end against the test server: buying a listed debt from
 * its detail screen, offering one of the user's own repaying debts for transfer, and the refusals
 * for an own listing, a low balance and a wrong trade password. Screens are driven through helpers
 * shared with InvestJobTest (openDetail, enterTradePassword, seed, loadedList, rowText). Each
 * result is checked both on screen and in the server's seed state, where money is kept in
 * hundredths, so 5000.00 shown is 500000 stored. The balance is changed before login where a test
 * needs it, and then the user logs in.
 */
package com.dorlavo.appleinvest.invest;

import android.app.Dialog;
import android.content.DialogInterface;
import android.support.design.widget.TabLayout;
import android.widget.ListView;

import com.dorlavo.appleinvest.JobTestSupport;
import com.dorlavo.appleinvest.R;
import com.dorlavo.appleinvest.ui.activity.DebtTransferActivity;
import com.dorlavo.appleinvest.ui.activity.DebtTransferBuyActivity;
import com.dorlavo.appleinvest.ui.activity.JoinSuccessActivity;
import com.dorlavo.appleinvest.ui.activity.MainActivity;
import com.dorlavo.appleinvest.ui.activity.MyDebtListActivity;
import com.dorlavo.appleinvest.ui.activity.RechargeActivity;
import com.google.gson.JsonObject;
import com.talraro.library.customview.CustomDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.Callable;

import static com.dorlavo.appleinvest.JobTestSupport.*;
import static com.dorlavo.appleinvest.invest.InvestJobTest.*;
import static org.junit.Assert.*;

/** Buy a listed debt; offer one of my debts for transfer; my debts by state. */
@RunWith(RobolectricTestRunner.class)
public class DebtTransferJobTest extends JobTestSupport {
    /**
     * Flag 1 opens the detail screen in its listed-debt form, where the invest button leads to the
     * buy screen rather than the project join screen; returns only once that screen has started.
     */
    static DebtTransferBuyActivity openBuy(String investid) throws Exception {
        click(openDetail(investid, 1).findViewById(R.id.btn_invest));
        return waitForStart(DebtTransferBuyActivity.class);
    }

    /** The "mine" tab's my-debts item, on the repaying tab it opens with. */
    static MyDebtListActivity myDebts() throws Exception {
        MainActivity main = launch(MainActivity.class);
        touchTab(main, 2);
        click(main.findViewById(R.id.item_my_debt));
        return waitForStart(MyDebtListActivity.class);
    }

    /**
     * The row is built fresh from the adapter rather than taken from the laid-out children, so
     * this works for rows off screen; 0 is passed as the item id.
     */
    static void clickRow(ListView list, int position) {
        list.performItemClick(list.getAdapter().getView(position, null, list), position, 0);
    }

    @Test
    public void buyListedDebtFromItsDetail() throws Exception {
        login();
        DebtTransferBuyActivity buy = openBuy("D3001");
        assertEquals("转让价格：5000.00元", text(buy.findViewById(R.id.tv_left_money)));
        click(buy.findViewById(R.id.btn_ok));
        enterTradePassword(DEMO_TRADE_PASSWORD);
        JoinSuccessActivity success = waitForStart(JoinSuccessActivity.class);
        assertEquals("投资金额：5000.00元", text(success.findViewById(R.id.tv_purchase_amount)));
        // Starting balance 10000000 less the 5000.00 price in hundredths (500000).
        assertEquals(10000000 - 500000, user().get("moneyavailable").getAsLong());
        // The seed marks the debt bought by setting isbuy from 0 to 1; the last test checks it
        // stays 0 after a failed purchase.
        assertEquals(1, seed("debts", "D3001").get("isbuy").getAsInt());

        // the bought debt is repaying: the success screen opens that tab
        click(success.findViewById(R.id.btn_checkout));
        MyDebtListActivity mine = waitForStart(MyDebtListActivity.class);
        // Position 1 is the first data row; position 0 is the list's header.
        ListView repaying = loadedList(mine.repayingFragment.getView());
        assertEquals("苹果稳盈-1001-转1", rowText(repaying, 1, R.id.tv_debt_content));
        assertEquals("5300.00", rowText(repaying, 1, R.id.tv_interest));
        // bought already: its detail no longer offers it
        assertFalse(openDetail("D3001", 1).findViewById(R.id.btn_invest).isEnabled());
    }

    @Test
    public void offerMyDebtForTransferWithItsFee() throws Exception {
        login();
        MyDebtListActivity mine = myDebts();
        ListView repaying = loadedList(mine.repayingFragment.getView());
        assertEquals("苹果稳盈5号", rowText(repaying, 1, R.id.tv_debt_content));
        // Row 1 is refused with a toast: held less than 30 days, it cannot be transferred.
        clickRow(repaying, 1);
        assertEquals("持有未满30天，不可转让", lastToast());
        assertEquals("苹果稳盈3号", rowText(repaying, 2, R.id.tv_debt_content));
        clickRow(repaying, 2);
        // Tapping an eligible row shows a confirmation sheet, the latest dialog, whose confirm
        // button opens the transfer screen.
        Dialog sheet = ShadowDialog.getLatestDialog();
        click(sheet.findViewById(R.id.btn_confirm));
        final DebtTransferActivity transfer = waitForStart(DebtTransferActivity.class);
        // The fee arrives from a request after the screen opens, so the test waits until it is no
        // longer 0.00.
        waitFor("fee", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !text(transfer.findViewById(R.id.tv_quitfee)).equals("0.00");
            }
        });
        // 0.5% of the principal left (3750.00)
        assertEquals("3750.00", text(transfer.findViewById(R.id.tv_transfer_amount)));
        // 3750.00 × 0.005 = 18.75.
        assertEquals("18.75", text(transfer.findViewById(R.id.tv_quitfee)));
        click(transfer.findViewById(R.id.btn_ok));
        waitForStart(JoinSuccessActivity.class);
        // The new listing is appended to the seed's debts array, so it is the last element.
        JsonObject listing = server.state.seed.getAsJsonArray("debts").get(server.state.seed.getAsJsonArray("debts").size() - 1).getAsJsonObject();
        assertEquals("苹果稳盈3号", listing.get("investname").getAsString());
        // The listing's price is the transfer amount in hundredths: 3750.00 → 375000.
        assertEquals(375000, listing.get("price").getAsLong());
        assertEquals(1001, listing.get("isbelong").getAsInt());

        // offered once: a second try is refused
        mine = myDebts();
        repaying = loadedList(mine.repayingFragment.getView());
        // Row 2, just offered, now toasts that it is already being transferred.
        clickRow(repaying, 2);
        assertEquals("此项目正在转让中", lastToast());
        ((TabLayout) mine.findViewById(R.id.tlMyDebt)).getTabAt(1).select();
        ListView settled = loadedList(mine.settledFragment.getView());
        assertEquals("苹果稳盈1号", rowText(settled, 1, R.id.tv_debt_content));
    }

    @Test
    public void ownListingLowBalanceAndWrongTradePassword() throws Exception {
        // 600000 is 6000.00: enough for D3001 at 5000.00 but, by the toast below, too little for
        // D3002.
        user().addProperty("moneyavailable", 600000);
        login();
        // D3003 is the user's own listing
        assertFalse(openDetail("D3003", 1).findViewById(R.id.btn_invest).isEnabled());
        click(openBuy("D3002").findViewById(R.id.btn_ok));
        assertEquals("您的余额不足，请先充值", lastToast());
        // The low-balance toast is followed by the recharge screen.
        assertNotNull(waitForStart(RechargeActivity.class));

        DebtTransferBuyActivity buy = openBuy("D3001");
        click(buy.findViewById(R.id.btn_ok));
        enterTradePassword("654321");
        waitForToast("交易密码错误");
        // A wrong password changes nothing: D3001 stays unbought and the balance stays at 600000.
        assertEquals(0, seed("debts", "D3001").get("isbuy").getAsInt());
        assertEquals(600000, user().get("moneyavailable").getAsLong());
        // A second tap on the same buy screen brings the password dialog back.
        click(buy.findViewById(R.id.btn_ok));
        // 取消 sends nothing
        click(CustomDialog.getInstance().getButton(DialogInterface.BUTTON_NEGATIVE));
        assertFalse(CustomDialog.getInstance().isShowing());
        assertEquals(600000, user().get("moneyavailable").getAsLong());
    }
}
