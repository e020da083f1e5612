/*
 * Shows a last-page toast once when the list's final row becomes visible, using the fragment's
 * lastPageReached flag that the refresh listener resets.
 */
package com.dorlavo.appleinvest.ui.fragment;

import com.dorlavo.appleinvest.R;
import com.talraro.library.customview.androidpulltorefresh.OnLastItemVisibleListener;
import com.talraro.library.tools.ToastUtil;

class MyDebtLoadMoreListener implements OnLastItemVisibleListener{
    final MyDebtFragment fragment;
    MyDebtLoadMoreListener(MyDebtFragment fragment){
        this.fragment = fragment;
    }
    
    @Override
    public void onLastItemVisible() {
        if(fragment.lastPageReached){
            //只显示一次
            fragment.lastPageReached = false;
            // Lists of four or fewer debts skip the toast, but the flag is still cleared.
            if(fragment.debts.size() > 4){
                ToastUtil.showToast(R.string.load_last_page_success);
            }
        }
    }
}
