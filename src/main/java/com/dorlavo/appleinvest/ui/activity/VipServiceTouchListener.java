/*
 * On every touch, tells the services gallery's parent not to intercept the gesture, so the swipe
 * isn't taken away partway through. Returning false lets the touched view still handle the event.
 */
package com.dorlavo.appleinvest.ui.activity;

import android.view.MotionEvent;
import android.view.View;

class VipServiceTouchListener implements View.OnTouchListener{
	final VIPOnlyServiceChooseActivity activity;

	VipServiceTouchListener(VIPOnlyServiceChooseActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		this.activity.gyServices.getParent().requestDisallowInterceptTouchEvent(
				true);
		return false;
	}
}
