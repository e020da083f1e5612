/*
 * Wraps a ListView so an optional FastScroller draws over the rows and gets the first chance at
 * each touch the list handles. The scroller exists only while fast scrolling is enabled:
 * setFastScrollEnabled creates or releases it, and draw, onTouchEvent, setAdapter and
 * onSizeChanged forward to it only when it is non-null. No constructor enables it, so callers must
 * switch it on themselves.
 */
package com.talraro.library.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.ListAdapter;
import android.widget.ListView;

public class IndexableListView extends ListView {
	private boolean fastScrollEnabled;
	FastScroller fastScroller;

	private GestureDetector gestureDetector = null;

	public IndexableListView(Context context) {
		super(context);

	}

	public IndexableListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public IndexableListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	public boolean isFastScrollEnabled() {
		return this.fastScrollEnabled;
	}

	@Override
	public void setFastScrollEnabled(boolean enabled) {
		// The framework's own fast scroll is not switched through super here, so
		// isFastScrollEnabled reports only this flag.
		fastScrollEnabled = enabled;
		// 是否修改滚动条
		if (fastScrollEnabled) {
			if (this.fastScroller == null) {
				this.fastScroller = new FastScroller(getContext(), this);
			}
		} else if (this.fastScroller != null) {
			this.fastScroller.release();
			this.fastScroller = null;
		}
	}

	@Override
	public void draw(Canvas canvas) {
		// The list paints first so the index overlay lands on top of the rows.
		super.draw(canvas);
		if (this.fastScroller != null) {
			this.fastScroller.draw(canvas);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		boolean flag;
		// An event the scroller consumes stops here, so the list does not scroll under a drag on
		// the index.
		if (this.fastScroller != null && this.fastScroller.onTouchEvent(event)) {
			flag = true;
		} else {
			if (this.gestureDetector == null) {
				this.gestureDetector = new GestureDetector(getContext(),
						new ListGestureListener(this));
			}
			// 传递滑动事件
			this.gestureDetector.onTouchEvent(event);
			flag = super.onTouchEvent(event);
		}
		return flag;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		// Returning true makes this list take every touch gesture away from its row views.
		return true;
	}

	@Override
	public void setAdapter(ListAdapter adapter) {
		super.setAdapter(adapter);
		// A scroller enabled after this call is not handed the adapter here.
		if (this.fastScroller != null) {
			this.fastScroller.setAdapter(adapter);
		}
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		if (this.fastScroller != null) {
			this.fastScroller.onSizeChanged(w, h, oldw, oldh);
		}
	}
}
