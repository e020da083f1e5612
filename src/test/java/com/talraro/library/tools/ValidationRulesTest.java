/*
 * Runs the Validator, BankCardUtil, ValueChecks and GroupingTextWatcher rules on Robolectric
 * widgets. Results are read from return values, from ShadowToast and from error TextViews. Every
 * toast-form call goes through check, which also clears the recorded toast. Grouped fields are
 * typed one character at a time, then stripped of spaces before validation, as the screens do.
 */
package com.talraro.library.tools;

import android.widget.EditText;
import android.widget.TextView;

import com.talraro.library.customview.GroupingTextWatcher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;

import static org.junit.Assert.*;

/** The input rules the screens check before a request: phone, passwords, ID card, bank card. */
@RunWith(RobolectricTestRunner.class)
public class ValidationRulesTest {

    /** Asserts the result and the toast it shows (null: none). */
    private static void check(boolean expected, boolean result, String toast) {
        assertEquals(toast, expected, result);
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
        // Clearing here keeps every check independent; otherwise a toast from an earlier call
        // would still be the latest, and a null expectation would fail.
        ShadowToast.reset();
    }

    private static TextView errorView() {
        TextView view = new TextView(RuntimeEnvironment.getApplication());
        view.setTag("0"); // as the screens' tv_error_* views
        return view;
    }

    /** Types digits one by one into a field with the grouping watcher, as a user does. */
    private static String typeGrouped(String digits, int mode) {
        EditText edit = new EditText(RuntimeEnvironment.getApplication());
        // A negative mode takes the one-argument watcher, which groups by four: 16 digits give
        // 6222 0212 3456 7890. Mode 1 groups 3-4-4: 13812345678 gives 138 1234 5678.
        edit.addTextChangedListener(mode < 0 ? new GroupingTextWatcher(edit) : new GroupingTextWatcher(edit, mode));
        for (char c : digits.toCharArray()) {
            // Appending one character per call fires the watcher after each one, so later
            // characters land in text the watcher has already spaced.
            edit.getText().append(c);
        }
        return edit.getText().toString();
    }

    @Test
    public void phoneAsRegisterAndFindBackScreensCheckIt() {
        // Clears any toast another test may have left, so the first check's null expectation
        // holds.
        ShadowToast.reset();
        check(true, Validator.isValidPhone("13812345678"), null);
        // Rejected cases are a second digit of 2, ten digits, twelve digits and a letter; the
        // accepted number is eleven digits beginning with 13.
        for (String bad : new String[]{"12812345678", "1381234567", "138123456789", "1381234567a"}) {
            check(false, Validator.isValidPhone(bad), "手机号输入有误");
        }
        check(false, Validator.isValidPhone(""), "手机号不能为空");

        // RegisterActivity: the field groups 3-4-4 and the screen strips the spaces.
        String typed = typeGrouped("13812345678", 1);
        assertEquals("138 1234 5678", typed);
        TextView error = errorView();
        assertTrue(Validator.validatePhone(error, typed.replace(" ", "")));
        // On empty input the error-view form returns false but leaves the view blank, while the
        // toast form shows 手机号不能为空.
        assertFalse(Validator.validatePhone(error, ""));
        assertEquals("empty is silent", "", error.getText().toString());
        assertFalse(Validator.validatePhone(error, "1381234567"));
        assertEquals("手机号输入有误", error.getText().toString());
    }

    @Test
    public void passwordLengthAndChineseWithFieldPrefix() {
        ShadowToast.reset();
        // Length bounds are inclusive: 6 and 20 characters pass, while 5 and 21 fail. The
        // full-width 。 is rejected with the same message as a Chinese character.
        check(true, Validator.validatePassword("abc123"), null);
        check(true, Validator.validatePassword("12345678901234567890"), null);
        check(false, Validator.validatePassword(""), "密码不能为空");
        check(false, Validator.validatePassword("abc12"), "密码长度不能小于6位");
        check(false, Validator.validatePassword("123456789012345678901"), "密码长度不能大于20位");
        check(false, Validator.validatePassword("abc123中"), "密码不能包含中文");
        check(false, Validator.validatePassword("abc123。"), "密码不能包含中文");
        // PasswordChangeActivity names the field in the message.
        check(false, Validator.validatePassword("12345", "新"), "新密码长度不能小于6位");
        check(true, Validator.validatePassword("123456", "新"), null);

        TextView error = errorView();
        assertFalse(Validator.validatePassword(error, ""));
        assertEquals("", error.getText().toString());
        assertFalse(Validator.validatePassword(error, "abc"));
        assertEquals("密码长度不能小于6位", error.getText().toString());
        assertTrue(Validator.validatePassword(errorView(), "abcdef"));
    }

    @Test
    public void idCardAndBankCardForms() {
        ShadowToast.reset();
        // Accepted forms are 18 digits, 15 digits, and 17 digits ending in X or x.
        for (String ok : new String[]{"110101199003070011", "110101900307001", "11010119900307001X", "11010119900307001x"}) {
            check(true, Validator.isValidIdCard(ok), null);
        }
        // Rejected forms are 17 or 19 digits, Y as the last character, and X as the first.
        for (String bad : new String[]{"11010119900307001", "1101011990030700111", "11010119900307001Y", "X10101199003070011"}) {
            check(false, Validator.isValidIdCard(bad), "身份证号码错误");
        }
        check(false, Validator.isValidIdCard(""), "身份证号不能为空");

        // BankCardAddOrEditActivity: the field groups by 4 and the screen strips the spaces.
        String typed = typeGrouped("6222021234567890", -1);
        assertEquals("6222 0212 3456 7890", typed);
        // Lengths 16 and 19 pass, while 15 and 20 fail. The spaced text fails too, so stripping
        // the spaces before validation is required.
        check(true, Validator.isValidBankCard(typed.replace(" ", "")), null);
        check(true, Validator.isValidBankCard("6222021234567890123"), null);
        check(false, Validator.isValidBankCard(typed), "银行卡号填写有误");
        check(false, Validator.isValidBankCard("622202123456789"), "银行卡号填写有误");
        check(false, Validator.isValidBankCard("62220212345678901234"), "银行卡号填写有误");
        check(false, Validator.isValidBankCard(""), "银行卡号不能为空");
        // RechargeActivity / CardNoFocusListener: the same form, silently.
        assertTrue(BankCardUtil.isValid("6222021234567890") && BankCardUtil.isValid("6222021234567890123"));
        assertFalse(BankCardUtil.isValid(null) || BankCardUtil.isValid("622202123456789") || BankCardUtil.isValid("6222a21234567890"));
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void emptinessAsScreensTestIt() {
        // null, the empty string and an empty list count as empty; a single space, the number 0
        // and a one-item list do not.
        assertFalse(ValueChecks.isNotEmpty((Object) null) || ValueChecks.isNotEmpty("") || ValueChecks.isNotEmpty(new ArrayList<Object>()));
        assertTrue(ValueChecks.isNotEmpty(" ") && ValueChecks.isNotEmpty(0) && ValueChecks.isNotEmpty(Arrays.asList("x")));
        // The many-argument forms are false as soon as one argument is empty or null.
        assertFalse(ValueChecks.isNotEmpty("a", "") || ValueChecks.allNotEmpty("a", null));
        assertTrue(ValueChecks.isNotEmpty("a", 1) && ValueChecks.allNotEmpty("a", "b"));
        // hasItems is false for both null and an empty list.
        assertFalse(ValueChecks.hasItems(null) || ValueChecks.hasItems(new ArrayList<Object>()));
        assertTrue(ValueChecks.hasItems(Arrays.asList("x")));
    }
}
