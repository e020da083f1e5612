/*
 * Wraps a RecyclerView with a RecyclerFastScroller that is created during construction, draws over
 * the items and sees touch events before the children and the list do. setFastScrollEnabled
 * creates or releases the scroller, and each forwarding method checks it for null first.
 * scrollToSection maps a section index to an adapter position through the adapter's SectionIndexer
 * and scrolls there.
 */
package com.talraro.library.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SectionIndexer;

public class IndexableRecyclerView extends RecyclerView {
	private boolean fastScrollEnabled = false;
	RecyclerFastScroller fastScroller = null;

	private GestureDetector gestureDetector = null;

	public IndexableRecyclerView(Context context) {
		super(context);
		// Every constructor enables fast scrolling, so the scroller exists before any setAdapter
		// call and receives the adapter there.
		this.initFastScroll();
	}

	public IndexableRecyclerView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.initFastScroll();
	}

	public IndexableRecyclerView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.initFastScroll();
	}

	private void initFastScroll() {
		this.setFastScrollEnabled(true);
	}

	public void setFastScrollEnabled(boolean enabled) {
		fastScrollEnabled = enabled;
		// 是否修改滚动条
		if (fastScrollEnabled) {
			if (this.fastScroller == null) {
				this.fastScroller = new RecyclerFastScroller(getContext(), this);
			}
		} else if (this.fastScroller != null) {
			this.fastScroller.release();
			this.fastScroller = null;
		}
	}

	@Override
	public void draw(Canvas canvas) {
		// The items paint first so the index overlay lands on top.
		super.draw(canvas);
		if (this.fastScroller != null) {
			this.fastScroller.draw(canvas);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		boolean flag;
		if (this.fastScroller != null && this.fastScroller.onTouchEvent(event)) {
			flag = true;
		} else {
			if (this.gestureDetector == null) {
				this.gestureDetector = new GestureDetector(getContext(),
						new RecyclerGestureListener(this));
			}
			// 传递滑动事件
			this.gestureDetector.onTouchEvent(event);
			flag = super.onTouchEvent(event);
		}
		return flag;
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		boolean result = false;
		if (this.fastScroller != null) {
			// The scroller is offered each event here before it reaches children or onTouchEvent;
			// an event it declines is offered to it again in onTouchEvent.
			result = this.fastScroller.onTouchEvent(event);
		}
		if (result) {
			return result;
		}
		return super.dispatchTouchEvent(event);
	}

	@Override
	public boolean onInterceptHoverEvent(MotionEvent event) {
		// Returning true keeps hover events at this view instead of passing them to its children.
		return true;
	}

	@Override
	public void setAdapter(Adapter adapter) {
		super.setAdapter(adapter);
		if (this.fastScroller != null) {
			this.fastScroller.setAdapter(adapter);
		}
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		if (this.fastScroller != null) {
			fastScroller.onSizeChanged(w, h, oldw, oldh);
		}
	}

	/**
	 * Brings the first row of the section (from the adapter's SectionIndexer) to the top.
	 */
	public void scrollToSection(int sectionIndex) {
		Adapter adapter = getAdapter();
		// With an adapter that does not implement SectionIndexer, the call does nothing.
		if (adapter instanceof SectionIndexer) {
			int position = ((SectionIndexer) adapter).getPositionForSection(sectionIndex);
			LayoutManager layoutManager = getLayoutManager();
			// Only a LinearLayoutManager or a subclass can pin the row to the top edge with a zero
			// offset, e.g. section 2 mapping to position 14 puts row 14 flush at the top; other
			// layout managers only bring the row into view.
			if (layoutManager instanceof LinearLayoutManager) {
				((LinearLayoutManager) layoutManager).scrollToPositionWithOffset(position, 0);
			} else {
				scrollToPosition(position);
			}
		}
	}

	/**
	 * Shows (View.VISIBLE) or hides (any other value) the index bar.
	 */
	public void setSectionVisible(int visible) {
		if (this.fastScroller != null) {
			this.fastScroller.setSectionVisible(visible == View.VISIBLE);
		}
	}
}
