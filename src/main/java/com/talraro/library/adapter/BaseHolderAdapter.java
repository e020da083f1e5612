/*
 * Base ListView adapter that, for each position, gets a ViewHolderHelper for one fixed layout,
 * reusing the view passed in for recycling, and hands it with the item to the subclass's bindView.
 * The item list is held by reference, so changes to it show only after notifyDataSetChanged.
 */
package com.talraro.library.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.talraro.library.baseview.ViewHolderHelper;

import java.util.List;

public abstract class BaseHolderAdapter<T> extends BaseAdapter {

	protected List<T> items;
	protected final int layoutId;
	protected Context context;
	protected LayoutInflater inflater;

	public BaseHolderAdapter(Context mContext, List<T> items, int layoutId) {
		context = mContext;
		inflater = LayoutInflater.from(context);
		this.items = items;
		this.layoutId = layoutId;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public T getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position is used as the id, so ids do not stay stable when items are inserted or
		// removed.
		return position;
	}

	@Override
	public View getView(int pos, View contentView, ViewGroup viewGroup) {
		ViewHolderHelper helper = createHolder(pos, contentView, viewGroup);
		// bindView should set every view it uses, since the helper's view may be a recycled row
		// that still shows an earlier item.
		bindView(helper, getItem(pos), pos);
		return helper.getConvertView();
	}

	private ViewHolderHelper createHolder(int pos, View contentView,
			ViewGroup viewGroup) {
		return ViewHolderHelper.get(context, contentView, viewGroup, layoutId,
				pos);
	}

	public abstract void bindView(ViewHolderHelper helper, T item, int position);

}
