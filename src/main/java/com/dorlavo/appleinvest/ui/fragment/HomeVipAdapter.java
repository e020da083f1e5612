/*
 * Lists VIP finance products for HomeFragment in a RecyclerView. createClickViewHolder inflates
 * item_vip and attaches a HomeVipItemClickListener that reads items and fragment back through this
 * adapter. onBindViewHolder delegates to bindItemView, which fills the row: an empty-state
 * overlay, the name, the rate and a minimum-investment line whose amount is coloured.
 */
package com.dorlavo.appleinvest.ui.fragment;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorlavo.appleinvest.R;
import com.dorlavo.appleinvest.model.bean.response.VipFinance;
import com.talraro.library.adapter.BaseRecyclerAdapter;
import com.talraro.library.baseview.ClickViewHolder;
import com.talraro.library.tools.FormatUtils;
import com.talraro.library.tools.ValueChecks;

import java.util.List;

class HomeVipAdapter extends BaseRecyclerAdapter{
    final HomeFragment fragment;
    HomeVipAdapter(HomeFragment fragment, Context context, List items) {
        super(context, items);
        this.fragment = fragment;
    }
    
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,
            int viewType) {
        return createClickViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder,
            int position) {
        bindItemView((ClickViewHolder)holder, position);
    }
    
    @Override
    protected int getLayoutId() {
        // createClickViewHolder inflates every row from this layout through getLayoutId.
        return R.layout.item_vip;
    }
    public void bindItemView(ClickViewHolder h, int position) {
        // ll_content_empty is shown when the item or its investid is empty and hidden otherwise.
        // Every branch sets it because holders are recycled between positions.
        if(ValueChecks.isNotEmpty(items.get(position))){
            if(ValueChecks.isNotEmpty(((VipFinance)items.get(position)).getInvestid())){
                h.findView(R.id.ll_content_empty).setVisibility(View.GONE);
            }else{
                h.findView(R.id.ll_content_empty).setVisibility(View.VISIBLE);
            }
        }else{
            h.findView(R.id.ll_content_empty).setVisibility(View.VISIBLE);
        }
        h.getView(R.id.tv_desc, TextView.class).setText(((VipFinance)items.get(position)).getInvestname());
        h.getView(R.id.tv_rate, TextView.class).
            setText(FormatUtils.formatDecimal(((VipFinance)items.get(position)).getIncome()));
        // Threshold is divided by 100.0 and turned into text first, so a threshold of 1000000
        // passes "10000.0" to formatThousands.
        final String str = "起投金额 " 
                + FormatUtils.formatThousands("" + ((VipFinance)items.get(position)).getThreshold()/100.0, false) + "元";
        SpannableString spstr = new SpannableString(str);
        ForegroundColorSpan span = 
                new ForegroundColorSpan(fragment.getResources().getColor(R.color.home_rate_text_color));
        // The span starts at index 4, just past the four characters of "起投金额", so the space, the
        // amount and "元" take the rate colour while the label keeps the default.
        spstr.setSpan(span, 4, spstr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        h.getView(R.id.tv_per_amount, TextView.class).setText(spstr);
    }
    
    @Override
    public ClickViewHolder createClickViewHolder(ViewGroup parent, int viewType) {
        // The listener holds this adapter rather than a copy of the data, so a click sees the
        // current items list.
        return new ClickViewHolder(inflateView(getLayoutId(), parent), new HomeVipItemClickListener(this));
    }
}
