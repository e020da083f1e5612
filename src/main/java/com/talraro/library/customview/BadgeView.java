/*
 * Shows a small rounded count badge as a TextView and attaches it over another view. initBadge
 * sets the look and FrameLayout params, and the overridden setText then decides visibility and
 * size on every text change: null or "0" hides the badge while hideOnNull is on, and "-1" or "-2"
 * become empty dots. setTargetView places the badge either straight into a FrameLayout parent or
 * by wrapping the target in a new FrameLayout at the target's old index. The gravity and margin
 * methods all cast getLayoutParams() to FrameLayout.LayoutParams, so they rely on that type being
 * in place.
 */
package com.talraro.library.customview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.talraro.library.R;

public class BadgeView extends TextView {
    private boolean hideOnNull = true;
    private int marginLeft = 0;
    /**
     * Top and right margins come from dimension resources and are applied only when setTargetView
     * wraps the target in a new FrameLayout; left and bottom stay 0.
     */
    private int marginTop = (int) getResources().getDimension(R.dimen.y20);
    private int marginRight = (int) getResources().getDimension(R.dimen.x85);
    private int marginBottom = 0;

    public BadgeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initBadge();
    }

    public BadgeView(Context context) {
        this(context, null);
    }

    public BadgeView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    private void initBadge() {

        // Anything other than FrameLayout.LayoutParams, including null, is replaced with
        // wrap-content params pinned to the top right corner, and every later cast in this class
        // depends on that.
        if (!(getLayoutParams() instanceof FrameLayout.LayoutParams)) {
            setLayoutParams(new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    Gravity.RIGHT | Gravity.TOP));
        }

        setTextColor(Color.WHITE);
        setTypeface(Typeface.DEFAULT_BOLD);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        setPadding(dpToPx(5), dpToPx(1), dpToPx(5), dpToPx(1));
        // The radius is given in dp and converted inside setCornerBackground.
        setCornerBackground(9, Color.parseColor("#ff5050"));
        setGravity(Gravity.CENTER);

        // 默认配置
        setHideOnNull(true);
        // With hideOnNull true, the count 0 becomes the text "0", so a new badge starts GONE until
        // a non-zero count is set.
        setBadgeCount(0);
    }

    /**
     * 设置角标的背景色
     *
     * @param cornerRadius 背景圆角
     * @param badgeColor   背景颜色
     */
    public void setCornerBackground(int cornerRadius, int badgeColor) {
        // Callers pass dp. For example, 9 dp at density 2.0 gives 18.5, truncated to 18 px.
        cornerRadius = dpToPx(cornerRadius);
        // The eight values are four x/y radius pairs, one per corner. Passing null for the inner
        // rectangle makes RoundRectShape draw a solid shape.
        float[] radiusArray = {cornerRadius, cornerRadius, cornerRadius,
                cornerRadius, cornerRadius, cornerRadius, cornerRadius,
                cornerRadius};

        RoundRectShape roundRect = new RoundRectShape(radiusArray, null, null);
        ShapeDrawable bgDrawable = new ShapeDrawable(roundRect);
        bgDrawable.getPaint().setColor(badgeColor);
        this.setBackgroundDrawable(bgDrawable);
    }

    /**
     * 用于指示badge在某些时候可以隐藏
     */
    public boolean isHideOnNull() {
        return hideOnNull;
    }

    /**
     * 设置为true，当text为null或0时将隐藏
     */
    public void setHideOnNull(boolean hideOnNull) {
        this.hideOnNull = hideOnNull;
        // Re-applying the current text goes through the overridden setText(text, type), so
        // visibility follows the new flag at once.
        setText(getText());
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        // Visibility is decided from the incoming text before the -1/-2 rewrite below, so a dot
        // stays visible. The test compares strings, so "00" or " 0" still shows.
        if (isHideOnNull() && (text == null || text.toString().equalsIgnoreCase("0"))) {
            setVisibility(View.GONE);
        } else {
            setVisibility(View.VISIBLE);
        }
        // -1 and -2 clear the text and use 1 sp text with small padding, leaving a plain coloured
        // dot. -1 gives the larger dot (4.5/3.5 dp padding against 3/2 dp).
        if (text != null && text.toString().equalsIgnoreCase("-1")) {//如果是数字-1，缩小气泡样式
            text = "";
            setPadding(dpToPx(4.5f), dpToPx(3.5f), dpToPx(4.5f), dpToPx(3.5f));
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 1);
        } else if (text != null && text.toString().equalsIgnoreCase("-2")) {
            text = "";
            setPadding(dpToPx(3.0f), dpToPx(2.0f), dpToPx(3.0f), dpToPx(2.0f));
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 1);
        } else {
            // Any other text restores the padding and size from initBadge, undoing an earlier dot
            // setting.
            setPadding(dpToPx(5), dpToPx(1), dpToPx(5), dpToPx(1));
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        }
        super.setText(text, type);
    }

    /**
     * 设置徽章的计数
     *
     * @param badgeCount 要显示的值
     */
    public void setBadgeCount(int badgeCount) {
        // Goes through setText, so 0 hides the badge and -1 or -2 produce dots.
        setText(String.valueOf(badgeCount));
    }

    /**
     * 返回徽章的计数
     *
     * @return 徽章的计数
     */
    public Integer getBadgeCount() {
        // Parses the displayed text, so a dot badge (text rewritten to "") or any non-numeric text
        // returns null rather than the count that was set.
        String text = getText() == null ? null : getText().toString();
        if (text == null) {
            return null;
        }

        Integer value = null;
        try {
            value = Integer.parseInt(text);
        } catch (NumberFormatException ignored) {
        }
        return value;
    }

    public void setBadgeGravity(int gravity) {
        // Throws ClassCastException if the params have been replaced by another type. Calling
        // setLayoutParams again makes the gravity change take effect in layout.
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) getLayoutParams();
        lp.gravity = gravity;

        setLayoutParams(lp);
    }

    public int getBadgeGravity() {
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) getLayoutParams();
        return lp.gravity;
    }

    public void setBadgeMargin(int margin) {
        setMargins(margin, margin, margin, margin);
    }

    /**
     * Values are pixels as given; there is no dp conversion.
     */
    public void setMargins(int leftMargin, int topMargin, int rightMargin,
                           int bottomMargin) {
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) getLayoutParams();
        lp.leftMargin = leftMargin;
        lp.topMargin = topMargin;
        lp.rightMargin = rightMargin;
        lp.bottomMargin = bottomMargin;

        setLayoutParams(lp);
    }

    /**
     * Returns a new array in left, top, right, bottom order.
     */
    public int[] getBadgeMargin() {
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) getLayoutParams();
        return new int[]{lp.leftMargin, lp.topMargin, lp.rightMargin,
                lp.bottomMargin};
    }

    /**
     * 绑定target
     *
     * @param target 徽章的目标
     */
    public void setTargetView(View target) {
        // Detaching first lets the badge move between targets, so a null target just removes the
        // badge.
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }

        if (target == null) {
            return;
        }
        // 如果target的父容器是FrameLayout，直接添加到父容器中即可
        if (target.getParent() instanceof FrameLayout) {
            ((FrameLayout) target.getParent()).addView(this);
        } else if (target.getParent() instanceof ViewGroup) {
            // 现在得到目标视图父容器
            ViewGroup parentContainer = (ViewGroup) target.getParent();
            // The target's index is kept so the wrapper takes its exact place and sibling order is
            // unchanged.
            int groupIndex = parentContainer.indexOfChild(target);
            parentContainer.removeView(target);

            FrameLayout badgeContainer = new FrameLayout(getContext());
            // The wrapper inherits the target's original params and the target fills the wrapper,
            // so the outer layout sees the same size and position as before.
            ViewGroup.LayoutParams parentLayoutParams = target.getLayoutParams();
            badgeContainer.setLayoutParams(parentLayoutParams);
            target.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));

            FrameLayout.LayoutParams badgeLayoutParams = (FrameLayout.LayoutParams) getLayoutParams();
            // The preset margins are applied only in this wrapping path. The direct FrameLayout
            // path keeps whatever margins the params already had.
            badgeLayoutParams.setMargins(marginLeft, marginTop, marginRight, marginBottom);
            setLayoutParams(badgeLayoutParams);

            // The badge is added after the target, so the FrameLayout draws it on top.
            parentContainer.addView(badgeContainer, groupIndex, parentLayoutParams);
            badgeContainer.addView(target);
            badgeContainer.addView(this);
        } else if (target.getParent() == null) {
            // A target with no parent cannot be wrapped, so only an error is logged and the badge
            // stays detached.
            Log.e(getClass().getSimpleName(),
                    "ParentView is needed");
        }
    }

    /**
     * 将dp转换为其等效的像素
     *
     * @param dp 要转换为像素的dp值
     * @return 相当于像素中的dp值
     */
    private int dpToPx(float dp) {
        // Rounds to the nearest pixel: 4.5 dp at density 1.5 is 6.75 + 0.5 = 7.25, truncated to 7.
        float scale = getContext().getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }
}
