/*
 * Inserts a tapped emoji into the advisory input field. The chosen face drawable, sized to 16dp
 * square, becomes an image span over a text code such as "[/face3]", which is inserted at the
 * cursor before the picker popup is closed.
 */
package com.dorlavo.appleinvest.ui.activity;

import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.view.View;
import android.widget.AdapterView;

import com.talraro.library.customview.CenteredImageSpan;
import com.talraro.library.tools.SystemUtil;

class AdvisoryFacePickerItemClickListener implements AdapterView.OnItemClickListener {

	final AdvisoryListActivity activity;
	
	AdvisoryFacePickerItemClickListener(AdvisoryListActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// faceIds is indexed by grid position, so it needs one entry for each picker item.
		Drawable d = this.activity.context.getResources().getDrawable(this.activity.faceIds[position]);
		d.setBounds(0, 0,
				SystemUtil.dipToPx(this.activity.context, 16),
				SystemUtil.dipToPx(this.activity.context, 16));

		CenteredImageSpan span = new CenteredImageSpan(d);
		// Codes are 1-based, so position 0 becomes "[/face1]", the form the list adapter's
		// "\\[/face(\\d+)\\]" pattern matches.
		String express = "[/face" + (position + 1) + "]";
		SpannableString spannableString = new SpannableString(express);
		spannableString.setSpan(span, 0, express.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		// Insertion happens at the selection start, so selected text is kept and the emoji goes in
		// front of it.
		this.activity.etContent.getText().insert(this.activity.etContent.getSelectionStart(), spannableString);
		this.activity.popupWindow.dismiss();
	}

}
