/*
 * Shows a last-page toast once when the list's final row becomes visible, using the fragment's
 * endReached flag that the refresh listener resets.
 */
package com.dorlavo.appleinvest.ui.fragment;

import com.dorlavo.appleinvest.R;
import com.talraro.library.customview.androidpulltorefresh.OnLastItemVisibleListener;
import com.talraro.library.tools.ToastUtil;

class DemandRecordLoadMoreListener implements OnLastItemVisibleListener{
    final DemandRecordFragment fragment;
    DemandRecordLoadMoreListener(DemandRecordFragment fragment){
        this.fragment = fragment;
    }
    
    @Override
    public void onLastItemVisible() {
        if(fragment.endReached){
            //只显示一次
            fragment.endReached = false;
            // Lists of four or fewer rows skip the toast, but the flag is still cleared.
            if(fragment.items.size() > 4){
                ToastUtil.showToast(R.string.load_last_page_success);
            }
        }
    }
}
