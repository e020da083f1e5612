/*
 * Sets a text view's tag to "100" when its expand animation ends, marking it shown for
 * animateText.
 */
package com.talraro.library.tools;

import android.widget.TextView;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;

final class ExpandEndListener extends AnimatorListenerAdapter {

	final TextView view;

	ExpandEndListener(TextView view) {
		this.view = view;
	}

	@Override
	public void onAnimationEnd(Animator animation) {
		view.setTag("100");
	}

}
