/*
 * Binds one advisory entry to a list row: the avatar, user name, posting time, the question with
 * its emoji codes turned into images, and an answer block shown only when a reply exists.
 */
package com.dorlavo.appleinvest.ui.activity;

import android.content.Context;
import android.text.SpannableString;
import android.view.View;
import android.widget.TextView;

import com.dorlavo.appleinvest.R;
import com.dorlavo.appleinvest.model.bean.response.Advisory;
import com.dorlavo.appleinvest.tools.AppTools;
import com.dorlavo.appleinvest.tools.ExpressionSpanner;
import com.talraro.library.adapter.BaseHolderAdapter;
import com.talraro.library.baseview.ViewHolderHelper;
import com.talraro.library.tools.DateFormatUtils;
import com.talraro.library.tools.IntentUtil;
import com.talraro.library.tools.ValueChecks;

import java.util.List;

class AdvisoryListAdapter extends BaseHolderAdapter<Advisory> {
	
	final AdvisoryListActivity activity;
	
	AdvisoryListAdapter(AdvisoryListActivity activity, Context mContext,
			List<Advisory> results, int itemLayout) {
		super(mContext, results, itemLayout);
		this.activity = activity;
	}

	@Override
	public void bindView(ViewHolderHelper helper, Advisory data, int position) {
		
		// An empty icon URL falls back to the bundled default avatar; otherwise a thumbnail form
		// of the URL is loaded.
		if (ValueChecks.isNotEmpty(data.getIconurl()))
			helper.setImageUrl(R.id.sivHead, AppTools.toThumbnailUrl(data.getIconurl()));
		else
			helper.setImageResource2(R.id.sivHead, R.drawable.ic_avatar);
		helper.setText2(R.id.tvUsername, data.getUsername());
		// The date is in seconds and is scaled to milliseconds, so 1500000000 becomes
		// 1500000000000; the 1000L keeps the product in long so it cannot overflow int.
		helper.setText2(R.id.tvPubTime, DateFormatUtils.formatMillis(data
				.getDate() * 1000L, DateFormatUtils.dotDateTimeFormat));
		// Codes like "[/face3]" in the question match this pattern, which is the same form the
		// face picker inserts.
		SpannableString span = ExpressionSpanner.createSpannable(context, data.getConsult(),
				"\\[/face(\\d+)\\]");
		helper.getView(R.id.tvConsult, TextView.class).setText(span);
		// Rows are reused, so the reply block is hidden explicitly when there is no reply;
		// otherwise a recycled row could still show another entry's reply.
		if (ValueChecks.isNotEmpty(data.getReply())) {
			helper.setText2(R.id.tvReply, data.getReply());
			IntentUtil.show(helper.findView(R.id.layoutReply));
		} else {
			IntentUtil.hide(helper.findView(R.id.layoutReply));
		}
	}

}
