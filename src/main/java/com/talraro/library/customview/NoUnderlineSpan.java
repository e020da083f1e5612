package com.talraro.library.customview;

import android.text.TextPaint;
import android.text.style.UnderlineSpan;

/**
 * Keeps spanned text in the paint's link colour but with no underline.
 */
public class NoUnderlineSpan extends UnderlineSpan {

	@Override
	public void updateDrawState(TextPaint ds) {
		ds.setColor(ds.linkColor);
		ds.setUnderlineText(false);
	}
	
}
