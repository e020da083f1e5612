/*
 * Builds a title bar by inflating the title_view layout into this frame and binding its title text
 * and back, left and right buttons. The constructor reads the TitleView styled attributes in one
 * pass: texts, icon drawables, colors, the underline flag and which buttons to show. It applies
 * them only after the attribute array is recycled, using the values copied into fields. The back
 * button and the left button share a slot: enabling the back button hides the left one. The public
 * setters change text, colors, icons, listeners and background afterward.
 */
package com.talraro.library.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.talraro.library.R;
import com.talraro.library.tools.IntentUtil;
import com.talraro.library.tools.SystemUtil;
import com.talraro.library.tools.ValueChecks;

public class TitleView extends FrameLayout {

	private String titleText;
	private String leftButtonText;
	private String rightButtonText;
	private Drawable backButtonIcon;
	private Drawable leftButtonIcon;
	private Drawable rightButtonIcon;
	/**
	 * Icons are square, sized at 7% of the screen width; on a 1080 px wide screen, 1080 * 0.07 =
	 * 75.6 truncates to 75 px.
	 */
	private int iconWidth = 0;
	private int iconHeight = 0;
	private boolean hasBackButton;
	private boolean hasLeftButton;
	private boolean hasRightButton;
	private boolean hasUnderLine;

	/**
	 * Field initializers run after the FrameLayout super constructor returns, so getResources() is
	 * already usable here.
	 */
	private final Drawable defaultBarBackground = getResources().getDrawable(R.color.bg_title_bar_color);
	private final int defaultTextColor = getResources().getColor(R.color.titlebar_text_color);

	private TextView titleTextView;
	public Button leftButton;
	public Button rightButton;
	public Button backButton;

	public TitleView(Context context) {
		this(context, null);
	}

	public TitleView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public TitleView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		LayoutInflater.from(context).inflate(R.layout.title_view, this);
		iconWidth = (int) (SystemUtil.getScreenWidth(context) * 0.07);
		iconHeight = (int) (SystemUtil.getScreenWidth(context) * 0.07);
		backButton = (Button) findViewById(R.id.btn_back);
		leftButton = (Button) findViewById(R.id.btn_left);
		rightButton = (Button) findViewById(R.id.btn_right);
		titleTextView = (TextView) findViewById(R.id.tv_title);
		TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TitleView, defStyle, 0);

		// Each string attribute is read twice: once for the check and once to store it, and it is
		// stored only when it passes the check.
		if (ValueChecks.allNotEmpty(typedArray.getString(R.styleable.TitleView_titleText))) {
			titleText = typedArray.getString(R.styleable.TitleView_titleText);
		}
		if (ValueChecks.allNotEmpty(typedArray.getString(R.styleable.TitleView_leftBtnText))) {
			leftButtonText = typedArray.getString(R.styleable.TitleView_leftBtnText);
			// getDimension already returns pixels, so the size is applied as COMPLEX_UNIT_PX; the
			// fallback is 16sp converted to pixels. It is applied only when left text is set.
			leftButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, typedArray.getDimension(R.styleable.TitleView_leftBtnTextSize, SystemUtil.spToPx(context, 16)));
		}
		if (ValueChecks.allNotEmpty(typedArray.getString(R.styleable.TitleView_rightBtnText))) {
			rightButtonText = typedArray.getString(R.styleable.TitleView_rightBtnText);
		}
		// The back icon always has a drawable, the default selector if none is given. Bounds must
		// be set because setCompoundDrawables draws each drawable at its existing bounds.
		if (typedArray.getDrawable(R.styleable.TitleView_backBtnIcon) != null) {
			backButtonIcon = typedArray.getDrawable(R.styleable.TitleView_backBtnIcon);
		} else {
			backButtonIcon = getResources().getDrawable(R.drawable.btn_back_selector_black);
		}
		backButtonIcon.setBounds(0, 0, iconWidth, iconHeight);
		backButton.setCompoundDrawables(backButtonIcon, null, null, null);
		if (typedArray.getBoolean(R.styleable.TitleView_hasBackBtnText, false)) {
			backButton.setText("返回");
		}
		if (typedArray.getDrawable(R.styleable.TitleView_leftBtnIcon) != null) {
			leftButtonIcon = typedArray.getDrawable(R.styleable.TitleView_leftBtnIcon);
			leftButtonIcon.setBounds(0, 0, iconWidth, iconHeight);
			leftButton.setCompoundDrawables(leftButtonIcon, null, null, null);
		}
		if (typedArray.getDrawable(R.styleable.TitleView_rightBtnIcon) != null) {
			rightButtonIcon = typedArray.getDrawable(R.styleable.TitleView_rightBtnIcon);
			rightButtonIcon.setBounds(0, 0, iconWidth, iconHeight);
			rightButton.setCompoundDrawables(rightButtonIcon, null, null, null);
		}

		if(typedArray.getDrawable(R.styleable.TitleView_custom_background)!=null){
			setTitleBarColor(typedArray.getDrawable(R.styleable.TitleView_custom_background));
		}else {
			setTitleBarColor(defaultBarBackground);
		}

		// A color value of 0 counts as unset, so a fully transparent color cannot be chosen
		// through this attribute.
		if(typedArray.getColor(R.styleable.TitleView_custom_text_color,0)!=0){
			setTitleColor(typedArray.getColor(R.styleable.TitleView_custom_text_color,defaultTextColor));
		}

		// Applied after setTitleColor, so this color wins for the right button only.
		if(typedArray.getColor(R.styleable.TitleView_custom_right_text_color,0)!=0){
			rightButton.setTextColor(typedArray.getColor(R.styleable.TitleView_custom_right_text_color,defaultTextColor));
		}

		hasLeftButton = typedArray.getBoolean(R.styleable.TitleView_hasLeftBtn, false);
		hasRightButton = typedArray.getBoolean(R.styleable.TitleView_hasRightBtn, false);
		hasBackButton = typedArray.getBoolean(R.styleable.TitleView_hasBackBtn, false);
		// The underline defaults to visible when the attribute is absent.
		hasUnderLine = typedArray.getBoolean(R.styleable.TitleView_hasUnderLine, true);
		setUnderLineVisible(hasUnderLine);
		typedArray.recycle();
		if (ValueChecks.allNotEmpty(titleText)) {
			titleTextView.setText(titleText);
		}
		if (ValueChecks.allNotEmpty(leftButtonText)) {
			leftButton.setText(leftButtonText);
		}
		if (ValueChecks.allNotEmpty(rightButtonText)) {
			rightButton.setText(rightButtonText);
		}
		// With the back button on, the left button is hidden even if hasLeftBtn is set. Otherwise
		// the back button is hidden and the left button stays only if hasLeftBtn is true.
		if (hasBackButton) {
			IntentUtil.hide(leftButton);
			backButton.setOnClickListener(new TitleBackListener(this));
		} else {
			IntentUtil.hide(backButton);
			if (!hasLeftButton) {
				IntentUtil.hide(leftButton);
			}
		}
		if (!hasRightButton) {
			IntentUtil.hide(rightButton);
		}
	}

	public void setUnderLineVisible(boolean visible) {
		if (visible) {
			IntentUtil.show(findViewById(R.id.gray_line));
		} else {
			IntentUtil.hide(findViewById(R.id.gray_line));
		}
	}

	/**
	 * Empty titles are ignored, so this cannot clear the title.
	 */
	public void setTitleText(String title) {
		if (ValueChecks.allNotEmpty(title)) {
			titleTextView.setText(title);
		}
	}

	public void setLeftButtonText(String text) {
		leftButton.setText(text);
	}

	public void setTitleClickListener(OnClickListener listener){
		titleTextView.setClickable(true);
		titleTextView.setOnClickListener(listener);
	}

	public void setLeftButtonListener(OnClickListener listener) {
		leftButton.setOnClickListener(listener);
	}

	public void setRightButtonText(String text) {
		rightButton.setText(text);
	}

	public void setRightButtonListener(OnClickListener listener) {
		// The listener is attached only if the button is clickable at the time of this call; a
		// later change to clickability does not attach it.
		if (rightButton.isClickable()) {
			rightButton.setOnClickListener(listener);
		}
	}

	/**
	 * The back button's text color is left unchanged.
	 */
	public void setTitleColor(int color){
		titleTextView.setTextColor(color);
		leftButton.setTextColor(color);
		rightButton.setTextColor(color);
	}

	/**
	 * Takes a drawable resource id and applies the same square icon bounds as the constructor.
	 */
	public void setBackBtnIcon(int src){
		backButtonIcon = getResources().getDrawable(src);
		backButtonIcon.setBounds(0, 0, iconWidth, iconHeight);
		backButton.setCompoundDrawables(backButtonIcon, null, null, null);
	}

	public void setTitleBarColor(Drawable drawable){
		// setBackground exists from API 16; older versions use setBackgroundDrawable.
		if(Build.VERSION.SDK_INT>=16){
			findViewById(R.id.bar).setBackground(drawable);
		}else{
			findViewById(R.id.bar).setBackgroundDrawable(drawable);
		}
	}
}
