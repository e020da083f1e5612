/*
 * Draws a CheckBox as a bitmap switch: a background for on or off, plus a square thumb slid
 * horizontally across it. Its size is fixed to the scaled background bitmap. A tap becomes
 * performClick, which animates toward the opposite state. A drag moves the thumb directly, and on
 * release it animates toward whichever half it is in. stepAnimation moves the thumb one 16 ms
 * frame at animSpeed. On reaching an end, it stops and sets the checked state through a 10 ms
 * delayed post, which redraws and notifies listeners.
 */
package com.talraro.library.customview;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.ViewParent;
import android.widget.CheckBox;

import com.talraro.library.R;

public class UISwitchButton extends CheckBox {
	/**
	 * Prevents nested notification: if a listener calls setChecked, the state changes but
	 * listeners are not called again.
	 */
	private boolean notifyingChecked;
	/**
	 * This field, not the CheckBox's own state, backs isChecked, toggle and setChecked.
	 */
	private boolean checked;
	// 图片参数
	private final float referenceDpi = 350;
	/**
	 * Pixel fallback size, used when either bitmap size attribute is missing or zero; 90 by 50 is
	 * close to the 1.8 ratio enforced below.
	 */
	private final int defaultWidth = 90;
	private final int defaultHeight = 50;
	private float bgWidth;
	private float bgHeight;
	// 背景画笔
	private Paint paint;
	// 拇指图
	private Bitmap thumb, thumbNormal, thumbPressed;
	// 背景图
	private Bitmap background;
	// 开事的背景图
	private Bitmap bmOn;
	// 关事的背景图
	private Bitmap bmOff;
	// 按钮滑动范围
	private float minThumbX;
	private float maxThumbX;
	// 滑动结束时是否切换为开
	private boolean touchChecked;
	// 按钮滑动宽度
	private float thumbWidth;
	// 触发事件前的横纵坐标
	private float downX, downY, downThumbX;
	// 滑块位置
	private float thumbX;
	// 动画标记
	boolean animating;
	// 动画当前位置
	private float animPosition;
	// 动画速度
	private float animSpeed;
	// 带方向的动画速度
	private float animStep;
	// 按钮滑动区域
	private RectF bgBounds;
	// 最不透明
	private final int onAlpha = 255;

	/**
	 * Layer alpha for drawing; setEnabled(false) lowers it to 255 / 3 = 85.
	 */
	private int currentAlpha = onAlpha;
	// 按钮状态监听
	private OnCheckedChangeListener checkedListener;
	private OnCheckedChangeListener widgetCheckedListener;
	// 延时单击事件
	private PerformClickRunnable clickRunnable;
	/**
	 * Static, so one handler is shared by every instance.
	 */
	private static Handler switchHandler = new SwitchHandler();
	private int tapTimeout;
	private int touchSlop;

	public UISwitchButton(Context context) {
		this(context, null);
	}

	public UISwitchButton(Context context, AttributeSet attrs) {
		this(context, attrs, android.R.attr.checkboxStyle);
	}

	public UISwitchButton(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initBitmaps(context, attrs);
	}

	private void initBitmaps(Context context, AttributeSet attrs) {
		paint = new Paint();
		paint.setColor(Color.WHITE);

		Resources res = context.getResources();

		TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SwitchButton);

		int imageWidth = typedArray.getDimensionPixelSize(R.styleable.SwitchButton_bmWidth, 0);
		int imageHeight = typedArray.getDimensionPixelSize(R.styleable.SwitchButton_bmHeight, 0);

		int imageOn = typedArray.getResourceId(R.styleable.SwitchButton_bmBgOn, R.drawable.switch_btn_bg_red);
		int imageOff = typedArray.getResourceId(R.styleable.SwitchButton_bmBgOff, R.drawable.switch_btn_bg_white);
		typedArray.recycle();

		if (imageWidth > 0 && imageHeight > 0) {
			// Trims the larger side so width is 1.8 times height: 200 x 100 (ratio 2) becomes 180
			// x 100; 90 x 60 (ratio 1.5) becomes 90 x 50.
			if (((float) imageWidth / (float) imageHeight) > 1.8f) {
				imageWidth = (int) (imageHeight * 1.8f);
			} else if (((float) imageWidth / (float) imageHeight) < 1.8f) {
				imageHeight = (int) (imageWidth / 1.8f);
			}
		} else {
			imageWidth = defaultWidth;
			imageHeight = defaultHeight;
		}
		tapTimeout = ViewConfiguration.getPressedStateDuration() + ViewConfiguration.getTapTimeout();
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();

		bmOn = BitmapFactory.decodeResource(res, imageOn);
		bmOff = BitmapFactory.decodeResource(res, imageOff);
		thumbNormal = BitmapFactory.decodeResource(res, R.drawable.switch_btn_normal);
		thumbPressed = BitmapFactory.decodeResource(res, R.drawable.switch_btn_pressed);

		bmOn = Bitmap.createScaledBitmap(bmOn, imageWidth, imageHeight, true);
		bmOff = Bitmap.createScaledBitmap(bmOff, imageWidth, imageHeight, true);
		// Thumbs are squares whose side equals the background height.
		thumbNormal = Bitmap.createScaledBitmap(thumbNormal, imageHeight, imageHeight, true);
		thumbPressed = Bitmap.createScaledBitmap(thumbPressed, imageHeight, imageHeight, true);

		thumb = thumbNormal;

		background = checked ? bmOn : bmOff;
		bgWidth = bmOn.getWidth();
		bgHeight = bmOn.getHeight();

		thumbWidth = thumbNormal.getWidth();
		minThumbX = 0;
		// The thumb travels from 0 to bgWidth - thumbWidth; for 90 x 50 that is 0 to 40 px.
		maxThumbX = bgWidth - thumbWidth;
		thumbX = checked ? maxThumbX : minThumbX;

		float density = res.getDisplayMetrics().density;
		animSpeed = (int) (referenceDpi * density + 0.5f);
		bgBounds = new RectF(0, 0, bgWidth, bgHeight);
	}

	@Override
	public void setEnabled(boolean enabled) {
		currentAlpha = enabled ? onAlpha : onAlpha / 3;
		super.setEnabled(enabled);
	}

	@Override
	public boolean isChecked() {
		return checked;
	}

	@Override
	public void toggle() {
		setChecked(!checked);
	}

	/**
	 * 异步更改按钮状态
	 * 
	 * @param checked
	 *            新的状态
	 */
	private void setCheckedDelayed(final boolean checked) {
		// The state change is posted to run 10 ms later rather than applied inside the animation
		// step.
		postDelayed(new SetCheckedRunnable(this, checked), 10);
	}

	@Override
	public void setChecked(boolean checked) {
		// Repeating the current state does nothing: no redraw and no listener call.
		if (this.checked != checked) {
			this.checked = checked;
			thumbX = checked ? maxThumbX : minThumbX;
			background = checked ? bmOn : bmOff;
			invalidate();

			if (!notifyingChecked) {
				notifyingChecked = true;
				if (checkedListener != null)
					checkedListener.onCheckedChanged(this, this.checked);
				if (widgetCheckedListener != null) {
					widgetCheckedListener.onCheckedChanged(this, this.checked);
				}
				notifyingChecked = false;
			}
		}
	}

	/**
	 * @param listener
	 *            状态变化调用
	 */
	@Override
	public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
		this.checkedListener = listener;
	}

	public void setOnCheckedChangeWidgetListener(OnCheckedChangeListener widgetListener) {
		this.widgetCheckedListener = widgetListener;
	}

	/**
	 * 移动滑块的触发及事件结束后状态的恢复
	 */
	@Override
	public boolean onTouchEvent(MotionEvent e) {
		int action = e.getAction();
		float x = e.getX();
		float y = e.getY();
		float dx = Math.abs(x - downX);
		float dy = Math.abs(y - downY);
		switch (action) {
			case MotionEvent.ACTION_DOWN :
				ViewParent parent = getParent();
				if (parent != null) {
					// Keeps the parent from intercepting, so horizontal drags stay with the
					// switch.
					parent.requestDisallowInterceptTouchEvent(true);
				}
				downX = x;
				downY = y;
				thumb = thumbPressed;
				// The drag is measured from the thumb's resting end, not from where it was last
				// drawn.
				downThumbX = checked ? maxThumbX : minThumbX;
				break;
			// 当按钮滑动时，滑块事件
			case MotionEvent.ACTION_MOVE :
				float difference = (float) (e.getEventTime() - e.getDownTime());
				thumbX = downThumbX + x - downX;
				if (thumbX >= maxThumbX) {
					thumbX = maxThumbX;
				}
				if (thumbX <= minThumbX) {
					thumbX = minThumbX;
				}
				// True once the thumb's left edge passes half a thumb before the middle: with a 90
				// px background and 50 px thumb, thumbX above 20.
				touchChecked = thumbX > (bgWidth / 2f) - (thumbWidth / 2f);
				break;
			// 到按钮停止后，恢复状态
			case MotionEvent.ACTION_UP :
				thumb = thumbNormal;
				float eventTimeDifference = (float) (e.getEventTime() - e.getDownTime());
				// A press counts as a tap only if it moves less than touch slop on both axes and
				// lasts less than the pressed-state plus tap timeouts. If posting the click fails,
				// it runs at once. Any other release animates toward touchChecked, which keeps its
				// value from the last move.
				if (dy < touchSlop && dx < touchSlop && eventTimeDifference < tapTimeout) {
					if (clickRunnable == null) {
						clickRunnable = new PerformClickRunnable(this);
					}
					if (!post(clickRunnable)) {
						performClick();
					}
					break;
				} else {
					startAnimation(touchChecked);
				}
				break;
		}
		invalidate();
		// The event is consumed only while enabled, although the redraw above happens either way.
		return isEnabled();
	}

	/**
	 * 切换按钮状态
	 */
	@Override
	public boolean performClick() {
		// Skips the CompoundButton behavior, so the state changes only when the animation reaches
		// an end.
		startAnimation(!checked);
		return true;
	}

	/**
	 * 绘制画面
	 */
	@Override
	protected void onDraw(Canvas canvas) {
		// Draws into a layer clipped to the background bounds at currentAlpha, so a disabled
		// switch is dimmed as a whole.
		canvas.saveLayerAlpha(bgBounds, currentAlpha, Canvas.MATRIX_SAVE_FLAG | Canvas.CLIP_SAVE_FLAG | Canvas.HAS_ALPHA_LAYER_SAVE_FLAG
				| Canvas.FULL_COLOR_LAYER_SAVE_FLAG | Canvas.CLIP_TO_LAYER_SAVE_FLAG);
		canvas.drawBitmap(background, 0, 0, paint);
		canvas.drawBitmap(thumb, thumbX, 0, paint);
		canvas.restore();
	}

	/**
	 * 设置本身的大小为背景图的大小
	 */
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// The measure specs are ignored; the view is always exactly the background bitmap size.
		setMeasuredDimension((int) bgWidth, (int) bgHeight);
	}

	/**
	 * 初始化动画
	 * 
	 * @param newChecked
	 *            更改按钮状态
	 */
	private void startAnimation(boolean newChecked) {
		animating = true;
		// The sign gives the direction: positive moves toward maxThumbX (on), negative toward
		// minThumbX (off).
		animStep = newChecked ? animSpeed : -animSpeed;
		animPosition = thumbX;
		new PendingCheckRunnable(this).run();
	}

	/**
	 * 停止动画
	 */
	private void stopAnimation() {
		animating = false;
	}

	/**
	 * 动画步骤
	 */
	final void stepAnimation() {
		// 每帧间隔 16 毫秒
		float tick = 16.0F;
		// Distance per frame is speed times 16 ms; at 700 px/s that is 700 * 16 / 1000 = 11.2 px.
		float update = animStep * tick / 1000;
		animPosition += update;
		// Crossing either end clamps the thumb there, ends the animation and schedules the
		// matching checked state.
		if (animPosition <= minThumbX) {
			stopAnimation();
			animPosition = minThumbX;
			setCheckedDelayed(false);
		} else if (animPosition >= maxThumbX) {
			stopAnimation();
			animPosition = maxThumbX;
			setCheckedDelayed(true);
		}
		thumbX = animPosition;
		invalidate();
	}

	public void postSwitchMessage(Runnable runnable) {
		Message msg = new Message();
		// The message carries the runnable in obj with tag 1000 and is delivered through the
		// shared handler after 16 ms, one frame.
		msg.what = 1000;
		msg.obj = runnable;
		switchHandler.sendMessageDelayed(msg, 16);
	}
}
