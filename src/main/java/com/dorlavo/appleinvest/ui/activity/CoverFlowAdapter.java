/*
 * Binds cover-flow items as images and scales them around one selected position. setPosition
 * stores the selection and rebinds only when it changes, and bindView then animates each row
 * relative to it.
 */
package com.dorlavo.appleinvest.ui.activity;

import android.content.Context;
import android.widget.ImageView;

import com.dorlavo.appleinvest.R;
import com.nineoldandroids.animation.ObjectAnimator;
import com.nostra13.universalimageloader.core.download.ImageDownloader;
import com.talraro.library.adapter.BaseHolderAdapter;
import com.talraro.library.baseview.ViewHolderHelper;

import java.util.List;

public class CoverFlowAdapter<T> extends BaseHolderAdapter<T> {
	final  VIPOnlyServiceChooseActivity activity;
	/**
	 * Index of the selected item. It starts at 0, so item 0 counts as selected until setPosition
	 * is first called.
	 */
	private int position;

	public CoverFlowAdapter(VIPOnlyServiceChooseActivity activity,
			Context context, List items, int layoutId) {
		super(context, items, layoutId);
		this.activity = activity;
	}

	public void setPosition(int position) {
		if (this.position != position) {
			this.position = position;
			notifyDataSetChanged();
		}
	}

	@Override
	public void bindView(ViewHolderHelper helper, T item,
			int position) {
		ImageView view = (ImageView) helper.findView(R.id.iv_service);
		// 选中项放大，相邻项缩到中等，其余缩小
		if (position == this.position) {
			ObjectAnimator.ofFloat(view,
					"scaleX", new float[] { 0.75F, 1.0F }).start();
			ObjectAnimator.ofFloat(view, "scaleY", new float[] { 0.75F, 1.0F })
					.start();
		} else if ((position == 1 + this.position)
				|| (position == -1 + this.position)) {
			// Example: with position 3 selected, rows 2 and 4 take this branch, while row 0
			// shrinks.
			ObjectAnimator.ofFloat(view,
					"scaleX", new float[] { 0.5F, 0.75F }).start();
			ObjectAnimator.ofFloat(view,
					"scaleY", new float[] { 0.5F, 0.75F }).start();
		} else {
			ObjectAnimator.ofFloat(view,
					"scaleX", new float[] { 0.75F, 0.5F }).start();
			ObjectAnimator.ofFloat(view, "scaleY", new float[] { 0.75F, 0.5F })
					.start();
		}

		// The item's string form is wrapped in the image loader's drawable scheme, so each item is
		// expected to be a drawable resource id.
		helper.setImageUrl(R.id.iv_service, ImageDownloader.Scheme.DRAWABLE.wrap(item+""));
	}
}
