/*
 * Gson type token that captures LinkedList<DebtTransfer>, so a JSON array can be parsed into that
 * list; the activity reference is only stored.
 */
package com.dorlavo.appleinvest.ui.activity;

import com.dorlavo.appleinvest.model.bean.response.DebtTransfer;
import com.google.gson.reflect.TypeToken;

import java.util.LinkedList;

class DebtTransferListToken extends TypeToken<LinkedList<DebtTransfer>>
{
    final DebtTransferListActivity debtTransferListActivity;

    DebtTransferListToken(DebtTransferListActivity debttransferlistactivity)
    {
        super();
        debtTransferListActivity = debttransferlistactivity;
    }
}
