package com.dorlavo.appleinvest.ui.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorlavo.appleinvest.R;
import com.talraro.library.customview.UISwitchButton;

/**
 * A settings row: optional icon, left title, center value, right value (or image), and an arrow or
 * a switch. The row itself (layout_custom_item) is child 0.
 */
public class CustomItemLayout extends FrameLayout {

    CustomItemCheckedListener checkedListener;

    private ImageView ivItemIcon;
    private TextView tvLeft;
    private TextView tvCenter;
    private TextView tvRight;
    private ImageView ivRightImage;
    private UISwitchButton switchButton;
    private ImageView ivArrow;

    public CustomItemLayout(Context context) {
        this(context, null);
    }

    public CustomItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.layout_custom_item, this, true);
        ivItemIcon = (ImageView) findViewById(R.id.iv_item_icon);
        tvLeft = (TextView) findViewById(R.id.tv_left);
        tvCenter = (TextView) findViewById(R.id.tv_center);
        tvRight = (TextView) findViewById(R.id.tv_right);
        ivRightImage = (ImageView) findViewById(R.id.iv_right_image);
        switchButton = (UISwitchButton) findViewById(R.id.sb);
        ivArrow = (ImageView) findViewById(R.id.iv_arrow);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CustomItemLayout);
        boolean hasSwitchButton = a.getBoolean(R.styleable.CustomItemLayout_hasSwitchButton, false);
        switchButton.setVisibility(hasSwitchButton ? View.VISIBLE : View.GONE);
        // A row with a switch shows no arrow unless the layout asks for one.
        ivArrow.setVisibility(a.getBoolean(R.styleable.CustomItemLayout_hasArrow, !hasSwitchButton)
                ? View.VISIBLE : View.GONE);
        int arrowIcon = a.getResourceId(R.styleable.CustomItemLayout_ArrowIcon, 0);
        if (arrowIcon != 0) {
            ivArrow.setImageResource(arrowIcon);
        }
        int itemIcon = a.getResourceId(R.styleable.CustomItemLayout_ItemIcon, 0);
        if (itemIcon != 0) {
            ivItemIcon.setImageResource(itemIcon);
            ivItemIcon.setVisibility(View.VISIBLE);
        }

        tvLeft.setText(a.getString(R.styleable.CustomItemLayout_LeftText));
        if (a.hasValue(R.styleable.CustomItemLayout_LeftTextColor)) {
            tvLeft.setTextColor(a.getColor(R.styleable.CustomItemLayout_LeftTextColor, 0));
        }
        if (a.getBoolean(R.styleable.CustomItemLayout_IsLeftTextBold, false)) {
            tvLeft.setTypeface(Typeface.DEFAULT_BOLD);
        }

        tvCenter.setText(a.getString(R.styleable.CustomItemLayout_CenterText));
        if (a.hasValue(R.styleable.CustomItemLayout_CenterTextColor)) {
            tvCenter.setTextColor(a.getColor(R.styleable.CustomItemLayout_CenterTextColor, 0));
        }

        tvRight.setText(a.getString(R.styleable.CustomItemLayout_RightText));
        if (a.hasValue(R.styleable.CustomItemLayout_RightTextColor)) {
            tvRight.setTextColor(a.getColor(R.styleable.CustomItemLayout_RightTextColor, 0));
        }
        if (a.hasValue(R.styleable.CustomItemLayout_RightTextSize)) {
            tvRight.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                    a.getDimensionPixelSize(R.styleable.CustomItemLayout_RightTextSize, 0));
        }
        if (a.hasValue(R.styleable.CustomItemLayout_RightTextmarginRight)) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tvRight.getLayoutParams();
            params.rightMargin = a.getDimensionPixelSize(R.styleable.CustomItemLayout_RightTextmarginRight, 0);
            tvRight.setLayoutParams(params);
        }
        if (a.hasValue(R.styleable.CustomItemLayout_RightTextBgColor)) {
            int bgRes = a.getResourceId(R.styleable.CustomItemLayout_RightTextBgColor, 0);
            if (bgRes != 0) {
                tvRight.setBackgroundResource(bgRes);
            } else {
                tvRight.setBackgroundColor(a.getColor(R.styleable.CustomItemLayout_RightTextBgColor, 0));
            }
        }
        int rightSrc = a.getResourceId(R.styleable.CustomItemLayout_RightTextSrc, 0);
        if (rightSrc != 0) {
            ivRightImage.setImageResource(rightSrc);
            ivRightImage.setVisibility(View.VISIBLE);
        }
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
        tvRight.setTextColor(getResources().getColor(colorRes));
    }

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
