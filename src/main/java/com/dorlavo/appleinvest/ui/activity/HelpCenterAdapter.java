/*
 * List adapter for the help center that binds only each ActivityCenter's title into its row.
 */
package com.dorlavo.appleinvest.ui.activity;

import android.content.Context;

import com.dorlavo.appleinvest.R;
import com.dorlavo.appleinvest.model.bean.response.ActivityCenter;
import com.talraro.library.adapter.BaseHolderAdapter;
import com.talraro.library.baseview.ViewHolderHelper;

import java.util.List;

/*
 * 帮助中心的adapter
 */
class HelpCenterAdapter extends BaseHolderAdapter<ActivityCenter> {

    final HelpCenterActviity activity;

    /**
     * The list is passed untyped, but bindView receives its items as ActivityCenter, so it must
     * hold that type.
     */
    HelpCenterAdapter(HelpCenterActviity activity, Context context, List activityList, int resource) {
        super(context, activityList, resource);
        this.activity = activity;
    }

    @Override
    public void bindView(ViewHolderHelper holder, ActivityCenter activityCenter, int position) {
        // No other ActivityCenter field is shown in the row.
        holder.setText2(R.id.tv_help_center_title, activityCenter.getTitle());

    }
}
