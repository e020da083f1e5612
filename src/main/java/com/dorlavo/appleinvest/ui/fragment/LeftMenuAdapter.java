/*
 * Binds the left menu's SettingItem list into a RecyclerView. createClickViewHolder builds every
 * holder from the item_left_menu layout and gives it a LeftMenuClickListener that keeps this
 * adapter. Through that adapter a click can reach the owning LeftMenuFragment, and bindItem fills
 * in each row's title and icon.
 */
package com.dorlavo.appleinvest.ui.fragment;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorlavo.appleinvest.R;
import com.dorlavo.appleinvest.model.bean.SettingItem;
import com.talraro.library.adapter.BaseRecyclerAdapter;
import com.talraro.library.baseview.ClickViewHolder;

import java.util.List;

class LeftMenuAdapter extends BaseRecyclerAdapter<SettingItem> {

	/**
	 * Kept so that the click listener can open screens from the fragment's activity and call the
	 * fragment's logout.
	 */
	final LeftMenuFragment fragment;

	LeftMenuAdapter(LeftMenuFragment fragment, Context context, List items) {
		super(context, items);
		this.fragment = fragment;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(
			ViewGroup parent, int viewType) {
		return createClickViewHolder(parent, viewType);
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder,
			int position) {
		// The cast holds because every holder here comes from createClickViewHolder.
		bindItem((ClickViewHolder) holder, position);
	}

	@Override
	public ClickViewHolder createClickViewHolder(ViewGroup parent,
			int viewType) {
		return new ClickViewHolder(inflateView(getLayoutId(), parent),
				new LeftMenuClickListener(this));
	}

	public void bindItem(ClickViewHolder viewHolder, int position) {
		// getName and getIcon return resource ids. The name is turned into text through the
		// context, and the icon is set as an image resource.
		viewHolder.getView(R.id.tvItemTitle, TextView.class).setText(
				context.getString(items.get(position).getName()));
		viewHolder.getView(R.id.ivItemIcon, ImageView.class).setImageResource(
				items.get(position).getIcon());
	}

	@Override
	protected int getLayoutId() {
		return R.layout.item_left_menu;
	}

}
