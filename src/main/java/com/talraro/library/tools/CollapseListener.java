/*
 * Marks a collapsing text view's tag "50" while it animates, then "0" and GONE at the end, the
 * state animateText checks before expanding again.
 */
package com.talraro.library.tools;

import android.widget.TextView;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;

final class CollapseListener extends AnimatorListenerAdapter {
	final TextView view;

	CollapseListener(TextView view) {
		this.view = view;
	}

	@Override
	public void onAnimationStart(Animator animation) {
		view.setTag("50");
	}

	@Override
	public void onAnimationEnd(Animator animation) {
		view.setTag("0");
		IntentUtil.hide(view);
	}
}
