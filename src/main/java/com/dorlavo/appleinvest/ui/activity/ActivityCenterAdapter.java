/*
 * Binds each ActivityCenter item to a list row. The title goes into a text view, and the banner
 * image is loaded as the background of the row's root layout rather than into an ImageView.
 */
package com.dorlavo.appleinvest.ui.activity;

import android.content.Context;

import com.dorlavo.appleinvest.R;
import com.dorlavo.appleinvest.model.bean.response.ActivityCenter;
import com.talraro.library.adapter.BaseHolderAdapter;
import com.talraro.library.baseview.ViewHolderHelper;
import com.talraro.library.customview.ViewBackgroundDisplayer;
import com.talraro.library.tools.IntentUtil;

import java.util.List;

class ActivityCenterAdapter extends BaseHolderAdapter<ActivityCenter> {

    private final ActivityCenterActviity activity;

    ActivityCenterAdapter(ActivityCenterActviity activity, Context context,
                          List<ActivityCenter> data, int layoutId) {
        super(context, data, layoutId);
        this.activity = activity;
    }

    @Override
    public void bindView(ViewHolderHelper helper, ActivityCenter item,
                         int position) {
        helper.setText2(R.id.tv_title, item.getTitle());
        // ViewBackgroundDisplayer targets the layout_root view, so the banner fills the whole row
        // behind the title text.
        IntentUtil
                .displayImage(item.getBannerimg(),
                        new ViewBackgroundDisplayer(helper.findView(R.id.layout_root)));
    }
}
