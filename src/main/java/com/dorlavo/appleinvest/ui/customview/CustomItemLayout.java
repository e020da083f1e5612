/*
 * Builds a settings row by inflating layout_custom_item into this FrameLayout and keeping
 * references to its five child views. The hasSwitchButton attribute chooses, once at construction,
 * between a switch and an arrow on the right, and LeftText fills the left title. After that,
 * callers set the center and right texts and can show or hide the arrow. Switch changes go through
 * a CustomItemCheckedForwarder that is given this layout.
 */
package com.dorlavo.appleinvest.ui.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorlavo.appleinvest.R;
import com.talraro.library.customview.UISwitchButton;

/**
 * A settings row: left title, center value, right value, and an arrow or a switch. The row itself
 * (layout_custom_item) is child 0.
 */
public class CustomItemLayout extends FrameLayout {

    /**
     * Package-private and null until setOnSBCheckChange is called. The switch's own listener is
     * set once in the constructor and receives this layout, not this field.
     */
    CustomItemCheckedListener checkedListener;

    private TextView tvLeft;
    private TextView tvCenter;
    private TextView tvRight;
    private UISwitchButton switchButton;
    private ImageView ivArrow;

    public CustomItemLayout(Context context) {
        this(context, null);
    }

    public CustomItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // attachToRoot true makes the inflated row a child of this layout, so the findViewById
        // calls below search inside it.
        LayoutInflater.from(context).inflate(R.layout.layout_custom_item, this, true);
        tvLeft = (TextView) findViewById(R.id.tv_left);
        tvCenter = (TextView) findViewById(R.id.tv_center);
        tvRight = (TextView) findViewById(R.id.tv_right);
        switchButton = (UISwitchButton) findViewById(R.id.sb);
        ivArrow = (ImageView) findViewById(R.id.iv_arrow);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CustomItemLayout);
        // Defaults to false when the attribute is absent, which gives an arrow and no switch.
        boolean hasSwitchButton = a.getBoolean(R.styleable.CustomItemLayout_hasSwitchButton, false);
        switchButton.setVisibility(hasSwitchButton ? View.VISIBLE : View.GONE);
        // A row with a switch shows no arrow.
        ivArrow.setVisibility(hasSwitchButton ? View.GONE : View.VISIBLE);
        // A missing LeftText attribute gives null, which leaves the title empty.
        tvLeft.setText(a.getString(R.styleable.CustomItemLayout_LeftText));
        // The TypedArray must be recycled after the last read, so every attribute read has to come
        // before this line.
        a.recycle();

        switchButton.setOnCheckedChangeListener(new CustomItemCheckedForwarder(this));
    }

    public TextView getTvLeft() {
        return tvLeft;
    }

    public void setCenterText(String text) {
        tvCenter.setText(text);
    }

    public void setRightText(String text) {
        tvRight.setText(text);
    }

    /**
     * @param colorRes a color resource id
     */
    public void setRightTextColor(int colorRes) {
        // Takes a resource id, not a packed color value; an id that names no color resource makes
        // getColor throw.
        tvRight.setTextColor(getResources().getColor(colorRes));
    }

    /**
     * showArrow and hideArrow override the constructor's choice without touching the switch, so
     * the arrow and the switch can both be visible at once.
     */
    public void showArrow() {
        ivArrow.setVisibility(View.VISIBLE);
    }

    public void hideArrow() {
        ivArrow.setVisibility(View.GONE);
    }

    /**
     * Sets the switch; a change reaches the listener given to setOnSBCheckChange.
     */
    public void setSBCheck(boolean checked) {
        switchButton.setChecked(checked);
    }

    public void setOnSBCheckChange(CustomItemCheckedListener listener) {
        this.checkedListener = listener;
    }
}
