/*
 * Runnable that posts the "queryinvest" request held in queryInvestRequest, passing the activity's
 * handler and the code 88, the same code the demand join-in query uses.
 */
package com.dorlavo.appleinvest.ui.activity;

import com.dorlavo.appleinvest.tools.RequestUtil;

class InvestProjectJoinInQueryRunnable implements Runnable {

    final InvestProjectJoinInActivity activity;

    InvestProjectJoinInQueryRunnable(InvestProjectJoinInActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        RequestUtil.sendPost("queryinvest", activity.queryInvestRequest, activity.handler, 88);
    }
}
