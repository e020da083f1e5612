/*
 * Keeps an EditText holding a money amount within these limits: at most maxLength digits before
 * the point and two after, a leading point prefixed with 0, and no leading zero unless a point
 * follows. All of the work happens in onTextChanged, which rewrites the text and cursor and swaps
 * the LengthFilter depending on whether a point is present.
 */
package com.talraro.library.customview;

import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * 输入的金额：规定首位输入.后，自动在首位补0
 * 限制最多输入位数
 * 小数点后2位，即分
 */
public class DecimalInputWatcher implements TextWatcher {
    EditText editText;
    /**
     * Limit on the characters before the decimal point.
     */
    int maxLength = 9;

    public DecimalInputWatcher(EditText editText) {
        this.editText = editText;
    }

    public DecimalInputWatcher(EditText editText, int maxLength) {
        this(editText);
        this.maxLength = maxLength;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (s.toString().contains(".")) {//含有小数点
            // Counts the characters after the point. In "12.345" the point is at index 2, so 6 − 1
            // − 2 = 3, and the text is cut at index 5 to give "12.34".
            int amountLength = s.length() - 1 - s.toString().indexOf(".");
            if (amountLength > 2) {//小数点后2位
                s = s.toString().subSequence(0, s.toString().indexOf(".") + 3);
                // setText fires this watcher again with the shortened text, which then passes the
                // checks.
                editText.setText(s);
                editText.setSelection(s.length()); // 光标移到最后
            }
            //含小数点，则总长度为小数点后2位+小数点（1位）+小数点前n位
            editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength + 4)});
        } else {//判断是否超过小数点前的长度
            // Example with maxLength 9: a tenth character without a point cuts the text back to 9
            // characters.
            if (s.length() > maxLength) {
                s = s.toString().subSequence(0, maxLength);
                editText.setText(s);
                editText.setSelection(s.length()); // 光标移到最后
            }
            // One extra character is allowed so the point can still be typed after a full run of
            // digits.
            editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength + 1)});
        }
        // A lone "." becomes "0." with the cursor placed after the point.
        if (s.toString().trim().substring(0).equals(".")) {//避免第1位直接是小数点
            s = "0" + s;
            editText.setText(s);
            editText.setSelection(2);
        }
        // A leading 0 followed by anything other than a point is reduced to "0", so "05" becomes
        // "0".
        if (s.toString().startsWith("0") && s.toString().trim().length() > 1) {//避免第1位是0又不是小数点
            if (!s.toString().substring(1, 2).equals(".")) {
                editText.setText(s.subSequence(0, 1));
                editText.setSelection(1);
            }
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
