/*
 * Shows the activity's up-arrow image when the scroll-state listener reports state 0 and hides it
 * for any other state. The view toggling is done through the IntentUtil show and hide helpers.
 */
package com.dorlavo.appleinvest.ui.activity;

import com.talraro.library.customview.ScrollStateListener;
import com.talraro.library.tools.IntentUtil;

class DebtTransferArrowListener implements ScrollStateListener
{

    final DebtTransferActivity debtTransferActivity;

    DebtTransferArrowListener(DebtTransferActivity debttransferactivity)
    {
        debtTransferActivity = debttransferactivity;
    }

    @Override
    public void onStateChanged(int state)
    {
        if (state == 0)
        {
            IntentUtil.show(debtTransferActivity.ivArrowUp);
        }
        else
        {
            IntentUtil.hide(debtTransferActivity.ivArrowUp);
        }
    }
}
