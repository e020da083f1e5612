/*
 * Lets Gson read LinkedList<DebtTransfer> from this subclass's type argument, so a JSON array
 * parses into a typed debt-transfer list.
 */
package com.dorlavo.appleinvest.ui.fragment;

import com.dorlavo.appleinvest.model.bean.response.DebtTransfer;
import com.google.gson.reflect.TypeToken;

import java.util.LinkedList;

class DebtTransferListType extends TypeToken<LinkedList<DebtTransfer>>{
    final DebtTransferListFragment fragment;
    DebtTransferListType(DebtTransferListFragment fragment){
        this.fragment = fragment;
    }
    
}
