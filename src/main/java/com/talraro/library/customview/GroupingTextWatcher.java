/*
 * Inserts spaces into an EditText as the user types, in groups of four in mode 0 or as 3-4-4 in
 * mode 1. beforeTextChanged records the old length and space count, and onTextChanged copies the
 * new text into buffer and decides whether to format. afterTextChanged then strips the spaces,
 * re-inserts them, writes the text back and moves the cursor past any added spaces. The callbacks
 * share these fields, so they rely on being called in that order for each edit.
 */
package com.talraro.library.customview;

import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * 输入分隔文本
 * 1.银行卡号 4 4 mode0
 * 2.手机号 3 4 mode1
 */
public class GroupingTextWatcher implements TextWatcher {
    int beforeLength = 0, afterLength = 0;// 输入框内容改变前后的字符长度
    boolean needsFormat = false;// 是否需要进行格式化
    int cursor = 0;// 光标位置
    private StringBuffer buffer = new StringBuffer();// 输入的字符串
    EditText editText;// 待格式化的EditView
    private char[] chars;// 输入的字符数组
    int spaceCount = 0;//输入框内现有的空格数
    int groupMode = 0;//空格分组模式 0：4位一组 1：3 4 4

    public GroupingTextWatcher(EditText editText) {
        this.editText = editText;
    }

    public GroupingTextWatcher(EditText editText, int groupMode) {
        this.editText = editText;
        this.groupMode = groupMode;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        beforeLength = s.length();
        if (buffer.length() > 0)
            buffer.delete(0, buffer.length());
        spaceCount = 0;
        for (int i = 0; i < s.length(); i++) {//记录原有的空格位数
            if (s.charAt(i) == ' ') {
                spaceCount++;
            }
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        afterLength = s.length();
        buffer.append(s.toString());
        // Formatting needs a length change and more than 3 characters. When afterTextChanged calls
        // setText, the nested onTextChanged finds needsFormat already true and clears it, so the
        // nested afterTextChanged does nothing and the rewrite does not loop.
        if (afterLength != beforeLength && afterLength > 3 && !needsFormat) {
            needsFormat = true;
        } else {
            needsFormat = false;
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (needsFormat) {
            cursor = editText.getSelectionEnd();

            // 去掉已有的分隔符
            for (int i = 0; i < buffer.length();) {
                if (buffer.charAt(i) == ' ') {
                    buffer.deleteCharAt(i);
                } else {
                    i++;
                }
            }
            int spaces = 0;
            // Each insertion shifts later characters. Mode 0 therefore places spaces at indices 4,
            // 9, 14 and so on, turning "12345678" into "1234 5678". Mode 1 inserts at 3 and 8, so
            // "12345678901" becomes "123 4567 8901".
            for (int i = 0; i < buffer.length(); i++) {
                if (groupMode == 0) {
                    if ((i + 1) % 5 == 0) {
                        buffer.insert(i, ' ');
                        spaces++;
                    }
                } else if (groupMode == 1) {
                    if (i == 3 || i == 8) {
                        buffer.insert(i, ' ');
                        spaces++;
                    }
                }
            }
            // The cursor moves right by the number of newly added spaces. Typing a fifth digit
            // after "1234" gives "1234 5" with one new space, so the cursor goes from 5 to 6.
            if (spaces > spaceCount) {
                cursor = cursor + (spaces - spaceCount);
            }
            chars = new char[buffer.length()];
            buffer.getChars(0, buffer.length(), chars, 0);
            String str = buffer.toString();
            // The cursor is kept within 0 and the text length before Selection.setSelection is
            // called.
            if (cursor > str.length()) {
                cursor = str.length();
            } else if (cursor < 0) {
                cursor = 0;
            }
            editText.setText(str);
            Selection.setSelection(editText.getText(), cursor);

            needsFormat = false;
        }
    }
}
