/*
 * Stacks a small label TextView above an EditText that it creates itself, and copies hint and
 * inputType from the XML attributes onto them. A text watcher shows the label while the field has
 * text and hides it when the field is empty, and setLabel keeps the label and the hint equal.
 * Callers reach the inner field through getEditText or getString, and hear about its focus changes
 * through setOnIFocus.
 */
package com.talraro.library.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talraro.library.callback.SelectionListener;

/**
 * 浮动标签输入框: an EditText with a small label above it that shows the hint once text is
 * entered. android:hint and android:inputType from XML go to the EditText.
 */
public class FloatLabelEditText extends LinearLayout {

    // 按属性id升序
    private static final int[] ATTRS = {android.R.attr.hint, android.R.attr.inputType};

    private final TextView labelView;
    private final EditText editText;

    public FloatLabelEditText(Context context) {
        this(context, null);
    }

    public FloatLabelEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);

        labelView = new TextView(context);
        labelView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        // INVISIBLE keeps the label's space, so the field does not move when the label appears.
        labelView.setVisibility(INVISIBLE);
        addView(labelView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        editText = new EditText(context);
        addView(editText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        // obtainStyledAttributes needs the ids sorted in ascending order; the indices 0 and 1
        // below follow the order of ATTRS.
        TypedArray a = context.obtainStyledAttributes(attrs, ATTRS);
        CharSequence hint = a.getText(0);
        // -1 marks an absent inputType, which leaves the EditText's default input type in place.
        int inputType = a.getInt(1, -1);
        a.recycle();
        if (hint != null) {
            setLabel(hint.toString());
        }
        if (inputType != -1) {
            editText.setInputType(inputType);
        }

        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // 有内容时标签浮在上方
                labelView.setVisibility(s.length() > 0 ? VISIBLE : INVISIBLE);
            }
        });
    }

    public EditText getEditText() {
        return editText;
    }

    public String getString() {
        // An empty field gives an empty string.
        return editText.getText().toString();
    }

    /**
     * 标签与提示文字
     */
    public void setLabel(String label) {
        labelView.setText(label);
        editText.setHint(label);
    }

    /**
     * 输入框获得或失去焦点时通知, view 为本控件
     */
    public void setOnIFocus(final SelectionListener listener) {
        // Replaces any focus listener already on the inner field; the listener is given this whole
        // control, not the EditText.
        editText.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                listener.onSelectedChanged(FloatLabelEditText.this, hasFocus);
            }
        });
    }
}
