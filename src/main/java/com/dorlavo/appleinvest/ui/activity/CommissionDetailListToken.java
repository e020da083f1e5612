/*
 * Gson type token that captures the generic type LinkedList<CommissionDetail>, so a JSON array can
 * be parsed into that list; the activity reference it keeps is only stored.
 */
package com.dorlavo.appleinvest.ui.activity;

import com.dorlavo.appleinvest.model.bean.response.CommissionDetail;
import com.google.gson.reflect.TypeToken;

import java.util.LinkedList;

class CommissionDetailListToken extends TypeToken<LinkedList<CommissionDetail>>
{
    final CommissionDetailActivity commissionDetailActivity;

    CommissionDetailListToken(CommissionDetailActivity commissiondetailactivity)
    {
        super();
        commissionDetailActivity = commissiondetailactivity;
    }
}
