/*
 * Runnable that posts the "queryhuoqi" request held in the activity's queryRequest, handing the
 * activity's handler and the code 88 to RequestUtil.sendPost.
 */
package com.dorlavo.appleinvest.ui.activity;

import com.dorlavo.appleinvest.tools.RequestUtil;

class DemandJoinInQueryRunnable implements Runnable {

    final DemandJoinInActivity activity;

    DemandJoinInQueryRunnable(DemandJoinInActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        RequestUtil.sendPost("queryhuoqi", activity.queryRequest, activity.handler, 88);
    }
}
