/*
 * Binds a Message to a list row: an unread marker, the title, the send time and the detail text.
 */
package com.dorlavo.appleinvest.ui.activity;

import android.content.Context;
import android.view.View;

import com.dorlavo.appleinvest.R;
import com.dorlavo.appleinvest.model.bean.response.Message;
import com.talraro.library.adapter.BaseHolderAdapter;
import com.talraro.library.baseview.ViewHolderHelper;
import com.talraro.library.tools.DateFormatUtils;
import com.talraro.library.tools.IntentUtil;

import java.util.List;

class MessageListAdapter extends BaseHolderAdapter<Message> {

    private final MessageCenterActivity activity;

    MessageListAdapter(MessageCenterActivity activity, Context context,
                       List<Message> data, int layoutId) {
        super(context, data, layoutId);
        this.activity = activity;
    }

    @Override
    public void bindView(ViewHolderHelper helper, Message item, int position) {
        // An isread of 0 shows the tv_new marker and any other value hides it, so every bound row
        // sets the marker's state explicitly.
        if (item.getIsread() == 0) {
            IntentUtil.show(helper.findView(R.id.tv_new));
        } else {
            IntentUtil.invisible(helper
                    .findView(R.id.tv_new));
        }

        helper.setText2(R.id.tv_title, item.getTitle());
        // date is multiplied by 1000L to get milliseconds as a long before formatting with
        // dotDateTimeFormat.
        helper.setText2(R.id.tv_time, DateFormatUtils.formatMillis(
                item.getDate() * 1000L,
                DateFormatUtils.dotDateTimeFormat));
        helper.setText2(R.id.tv_detail, item.getDetail());
    }

}
