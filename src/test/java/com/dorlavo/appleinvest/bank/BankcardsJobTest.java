/*
 * Walks the bank card screens against the test server: the card list, the add form with its bank,
 * city and branch pickers and SMS code, editing, and deleting. After each step the test checks the
 * rows shown and the server seed. The static helpers at the end find rows and views by their
 * visible text. rowIndex, waitForRow and clickRow work on ListView adapters, hasText and withText
 * search view trees depth first, and rowWithText looks only at a group's direct children.
 * RechargeJobTest reuses several of them.
 */
package com.dorlavo.appleinvest.bank;

import android.content.DialogInterface;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.dorlavo.appleinvest.JobTestSupport;
import com.dorlavo.appleinvest.R;
import com.dorlavo.appleinvest.model.citylist.SectionedCityAdapter;
import com.dorlavo.appleinvest.ui.activity.BankCardAddOrEditActivity;
import com.dorlavo.appleinvest.ui.activity.BankChooseActivity;
import com.dorlavo.appleinvest.ui.activity.BranchBanksActivity;
import com.dorlavo.appleinvest.ui.activity.CitySelectActivity;
import com.dorlavo.appleinvest.ui.activity.MainActivity;
import com.dorlavo.appleinvest.ui.activity.MyBankcardsActivity;
import com.talraro.library.customview.CustomDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import static com.dorlavo.appleinvest.JobTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Bank cards - list, add (bank, city, branch, SMS code), edit, delete. */
@RunWith(RobolectricTestRunner.class)
public class BankcardsJobTest extends JobTestSupport {
    @Test
    public void addCardFromMineTab() throws Exception {
        MainActivity main = mineTab();
        click(main.findViewById(R.id.item_bank_card));
        MyBankcardsActivity cards = waitForStart(MyBankcardsActivity.class);
        ListView list = listOf(cards, R.id.ptrListView);
        // The seeded card is listed masked, showing only its first and last four digits.
        waitForRow(list, "6222 **** **** 0123");

        // The last adapter position is the add entry; a freshly built view for it is clicked,
        // which opens the add form.
        click(list.getAdapter().getView(list.getAdapter().getCount() - 1, null, list));
        BankCardAddOrEditActivity add = waitForStart(BankCardAddOrEditActivity.class);
        click(add.findViewById(R.id.item_bank_name));
        BankChooseActivity banks = waitForStart(BankChooseActivity.class);
        clickRow(waitForRow(listOf(banks, R.id.lv_banks), "招商银行"), "招商银行");
        returnTo(add, banks);
        click(add.findViewById(R.id.item_bank_address));
        CitySelectActivity cities = waitForStart(CitySelectActivity.class);
        click(rowWithText((RecyclerView) cities.findViewById(R.id.rv_city_list), "深圳"));
        returnTo(add, cities);
        click(add.findViewById(R.id.item_bank_open));
        BranchBanksActivity branches = waitForStart(BranchBanksActivity.class);
        final ListView branchList = waitForRow(listOf(branches, R.id.lv_branchbanks), "招商银行深圳分行");
        // Typing in the search box filters the branch list. The wait ends when the main branch row
        // has gone, so the click below works on the filtered rows.
        type(branches.findViewById(R.id.et_search), "车公庙");
        waitFor("search", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return rowIndex(branchList, "招商银行深圳分行") < 0;
            }
        });
        clickRow(branchList, "招商银行深圳车公庙支行");
        returnTo(add, branches);

        type(add.findViewById(R.id.et_cardno), "6225881234567890");
        // A code must be requested before the typed code can count; smsCode waits for the one sent
        // to DEMO_PHONE.
        click(add.findViewById(R.id.btn_resend_auth_code));
        type(add.findViewById(R.id.et_auth_code), smsCode(DEMO_PHONE));
        click(add.findViewById(R.id.btn_add));
        waitFor("added", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return add.isFinishing();
            }
        });
        assertEquals("添加银行卡成功", lastToast());
        returnTo(cards, add);
        // The new card appears in the list masked the same way, ending in 7890.
        waitForRow(list, "6225 **** **** 7890");
    }

    @Test
    public void editWithSmsCodeThenDelete() throws Exception {
        login();
        MyBankcardsActivity cards = launch(MyBankcardsActivity.class);
        ListView list = waitForRow(listOf(cards, R.id.ptrListView), "杭州西湖支行");
        clickRow(list, "6222 **** **** 0123");
        // Clicking a card opens an action dialog: b_action leads to editing and, further down,
        // b_action2 to deleting.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.b_action));
        final BankCardAddOrEditActivity edit = waitForStart(BankCardAddOrEditActivity.class);
        // The edit form fills itself in after opening; the wait ends once the card number field
        // starts with the seeded card's digits.
        waitFor("card info", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return text(edit.findViewById(R.id.et_cardno)).startsWith("6222");
            }
        });
        assertTrue(hasText(edit.findViewById(R.id.item_bank_open), "中国工商银行杭州西湖支行"));
        click(edit.findViewById(R.id.item_bank_open));
        BranchBanksActivity branches = waitForStart(BranchBanksActivity.class);
        clickRow(waitForRow(listOf(branches, R.id.lv_branchbanks), "杭州城东支行"), "杭州城东支行");
        returnTo(edit, branches);
        // a wrong SMS code is refused, the right one saves the change
        type(edit.findViewById(R.id.et_auth_code), "000000");
        click(edit.findViewById(R.id.btn_add));
        waitForToast("验证码错误");
        click(edit.findViewById(R.id.btn_resend_auth_code));
        type(edit.findViewById(R.id.et_auth_code), smsCode(DEMO_PHONE));
        click(edit.findViewById(R.id.btn_add));
        waitFor("saved", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return edit.isFinishing();
            }
        });
        assertEquals("修改银行卡成功", lastToast());
        returnTo(cards, edit);
        waitForRow(list, "杭州城东支行");

        clickRow(list, "6222 **** **** 0123");
        click(ShadowDialog.getLatestDialog().findViewById(R.id.b_action2));
        // Deleting asks for confirmation in a CustomDialog, and its positive button confirms.
        click(CustomDialog.getDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        final ListView rows = list;
        waitFor("deleted", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Both the toast and the row's removal must be seen; rowIndex on 6222 covers every
                // row, since it matches by substring.
                return "删除成功".equals(lastToast()) && rowIndex(rows, "6222") < 0;
            }
        });
        // The seed's card array ends empty, so deleting the card also removes it from server
        // state.
        assertEquals(0, server.state.seed.getAsJsonArray("bankcards").size());
    }

    @Test
    public void cardNumberBankCityAndBranchAreChecked() throws Exception {
        login();
        BankCardAddOrEditActivity add = launch(BankCardAddOrEditActivity.class);
        // Each check runs on both the add button and the branch item, since both need a bank
        // chosen first.
        assertToast("请先选择银行", add.findViewById(R.id.btn_add));
        assertToast("请先选择银行", add.findViewById(R.id.item_bank_open));
        click(add.findViewById(R.id.item_bank_name));
        BankChooseActivity banks = waitForStart(BankChooseActivity.class);
        clickRow(waitForRow(listOf(banks, R.id.lv_banks), "建设银行"), "建设银行");
        returnTo(add, banks);
        assertToast("银行卡号不能为空", add.findViewById(R.id.btn_add));
        // Eleven digits and twenty digits are both refused as wrongly filled; sixteen digits are
        // accepted and shown in groups of four.
        type(add.findViewById(R.id.et_cardno), "62220212345");
        assertToast("银行卡号填写有误", add.findViewById(R.id.btn_add));
        type(add.findViewById(R.id.et_cardno), "62220212345678901234");
        assertToast("银行卡号填写有误", add.findViewById(R.id.btn_add));
        type(add.findViewById(R.id.et_cardno), "6222021234567890");
        assertEquals("6222 0212 3456 7890", text(add.findViewById(R.id.et_cardno)));
        // With the bank and the number valid, the city is the next missing item, for both the add
        // button and the branch item.
        assertToast("请先选择所在地", add.findViewById(R.id.btn_add));
        assertToast("请先选择所在地", add.findViewById(R.id.item_bank_open));
        click(add.findViewById(R.id.item_bank_address));
        CitySelectActivity cities = waitForStart(CitySelectActivity.class);
        // the index bar's last letter jumps to that letter's own header
        SectionedCityAdapter index = (SectionedCityAdapter) ((RecyclerView) cities.findViewById(R.id.rv_city_list)).getAdapter();
        // getPositionForSection maps a section index to an adapter position. For the last section,
        // that position must hold a row named after the section letter itself, which is its
        // header.
        int last = index.getSections().length - 1;
        assertEquals(index.getSections()[last], index.getItemName(index.getPositionForSection(last)));
        // the hot cities come first: 北京 there is the city of its B section, with its branches
        click(rowWithText((RecyclerView) cities.findViewById(R.id.rv_city_list), "北京"));
        // Picking the hot-city row for 北京 sets the city, and the branch list then offers a branch
        // there.
        returnTo(add, cities);
        click(add.findViewById(R.id.item_bank_open));
        waitForRow(listOf(waitForStart(BranchBanksActivity.class), R.id.lv_branchbanks), "北京西单支行");
        // With the bank, number and city set, only the branch is still missing.
        assertToast("请先选择支行", add.findViewById(R.id.btn_add));
    }

    /**
     * ShadowToast.reset clears the recorded toasts first, so only a toast raised by this click can
     * match.
     */
    static void assertToast(String expected, View view) {
        ShadowToast.reset();
        click(view);
        assertEquals(expected, lastToast());
    }

    /** Waits until a row of the list shows the text; returns the list. */
    static ListView waitForRow(final ListView list, final String text) throws Exception {
        // Returns the list itself, so a caller can wait and then pass the list straight to
        // clickRow.
        waitFor("row " + text, new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return rowIndex(list, text) >= 0;
            }
        });
        return list;
    }

    static int rowIndex(ListView list, String text) {
        // Builds a new row view for each position with getView(i, null, list), so rows not laid
        // out on screen are searched too. A list with no adapter yet gives -1 instead of failing,
        // which lets waitForRow keep waiting.
        ListAdapter adapter = list.getAdapter();
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            if (hasText(adapter.getView(i, null, list), text)) {
                // The first matching position wins and the match is by substring, so 6222 finds
                // the row of 6222 **** **** 0123.
                return i;
            }
        }
        return -1;
    }

    static void clickRow(ListView list, String text) {
        int i = rowIndex(list, text);
        // Fails with the missing text as its message when no row matches.
        assertTrue(text, i >= 0);
        // performItemClick reaches the list's item click listener with a fresh view, the position
        // and the adapter's id. The main looper is then idled so that work the listener posted
        // runs before the test goes on.
        list.performItemClick(list.getAdapter().getView(i, null, list), i, list.getAdapter().getItemId(i));
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    static boolean hasText(View view, String text) {
        // A TextView whose text contains the string matches; otherwise a ViewGroup's children are
        // searched in order, and any other view gives false.
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return true;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (hasText(((ViewGroup) view).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    /** The shown view whose text is the text. */
    static View withText(View view, String text) {
        // Unlike hasText, the text must equal the string exactly and the view must be shown, so
        // hidden views with the same label are skipped. Returns the first match in depth-first
        // order, or null.
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().toString().equals(text)) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = withText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    static View rowWithText(ViewGroup group, String text) {
        // Only direct children are checked, so in a RecyclerView only attached rows can be found.
        // The whole row is returned, and a missing row fails at once instead of waiting.
        for (int i = 0; i < group.getChildCount(); i++) {
            if (hasText(group.getChildAt(i), text)) {
                return group.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + text);
    }
}
