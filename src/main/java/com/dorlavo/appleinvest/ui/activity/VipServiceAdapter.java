/*
 * Shows VIP services in a RecyclerView. Each row displays the service name followed by its badge
 * number and loads its icon through IntentUtil. Each view holder gets its own click listener tied
 * back to this adapter, and that listener opens the join screen for the tapped service.
 */
package com.dorlavo.appleinvest.ui.activity;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorlavo.appleinvest.R;
import com.dorlavo.appleinvest.model.bean.response.VIPService;
import com.talraro.library.adapter.BaseRecyclerAdapter;
import com.talraro.library.baseview.ClickViewHolder;
import com.talraro.library.tools.IntentUtil;

import java.util.List;

class VipServiceAdapter extends
		BaseRecyclerAdapter<VIPService> {
	final VIPServiceChooseActivity activity;
	VipServiceAdapter(VIPServiceChooseActivity activity,
			Context context, List<VIPService> items) {
		super(context, items);
		this.activity = activity;
	}

	@Override
	protected int getLayoutId() {
		return R.layout.item_vipservice;
	}

	public void bindServiceItem(ClickViewHolder holder,  int position) {
		// Name and badge are joined with one space, so a service named Gold with badge 3 shows
		// "Gold 3".
		holder.getView(R.id.tv_order_name,
				TextView.class).setText(this.items
				.get(position).getServicename()
				+ " "
				+ this.items.get(position)
						.getBadgenum());
		IntentUtil.displayImage(this.items.get(position)
				.getServiceicon(), holder.getView(R.id.iv_icon,
				ImageView.class));
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int position) {
		return createClickViewHolder(parent, position);
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		bindServiceItem((ClickViewHolder) holder, position);
	}

	@Override
	public ClickViewHolder createClickViewHolder(ViewGroup parent, int position) {
		ClickViewHolder viewHolder = new ClickViewHolder(inflateView(
				getLayoutId(), parent), new VipServiceAdapterClickListener(this));
		return viewHolder;
	}
}
