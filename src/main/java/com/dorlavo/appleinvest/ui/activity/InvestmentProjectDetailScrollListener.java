/*
 * Switches the project detail title bar between two looks as the scroll state changes. State 0
 * shows the up-arrow on a transparent bar with a white title, and any other state hides the arrow
 * and uses the solid bar colors.
 */
package com.dorlavo.appleinvest.ui.activity;

import com.dorlavo.appleinvest.R;
import com.talraro.library.customview.ScrollStateListener;
import com.talraro.library.tools.IntentUtil;

/*
 * 投资详情滑动监听器
 */
class InvestmentProjectDetailScrollListener implements ScrollStateListener {
    final InvestmentProjectDetailActivity activity;

    InvestmentProjectDetailScrollListener(InvestmentProjectDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStateChanged(int newState) {
        if (newState == 0) {
            IntentUtil.show(activity.ivArrowUp);
            activity.titleView.setTitleBarColor(activity.getResources().getDrawable(R.color.transparent));
            activity.titleView.setBackBtnIcon(R.drawable.ic_my_yj_back_normal);
            activity.titleView.setTitleColor(activity.getResources().getColor(R.color.white));
        } else {
            IntentUtil.hide(activity.ivArrowUp);
            // In both branches, the back icon and the title color are switched together with the
            // bar background.
            activity.titleView.setTitleBarColor(activity.getResources().getDrawable(R.color.primary_action_bg));
            activity.titleView.setBackBtnIcon(R.drawable.ic_own_purpose_back);
            activity.titleView.setTitleColor(activity.getResources().getColor(R.color.primary_text_hightlight));
        }
    }
}
